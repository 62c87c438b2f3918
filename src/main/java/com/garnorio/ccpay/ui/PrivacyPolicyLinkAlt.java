/*
 * Opens the privacy policy page from UrlConfig.privacyUrl in a web view with a fixed title; it is
 * the third listener passed to LinkTextBuilder.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;
import com.garnorio.ccpay.widget.LinkClickListener;
import com.garnorio.ccpay.widget.LinkSpan;

class PrivacyPolicyLinkAlt implements LinkClickListener {

    final AuthBindFragment fragment;

    PrivacyPolicyLinkAlt(AuthBindFragment authBindFragment) {
        this.fragment = authBindFragment;
    }

    @Override
    public void onLinkClick(LinkSpan linkSpan) {
        String title = "示例助手隐私政策";
        AppWebNavigator.startWebViewActivity(fragment.activity,
                title, UrlConfig.privacyUrl);
    }

}
