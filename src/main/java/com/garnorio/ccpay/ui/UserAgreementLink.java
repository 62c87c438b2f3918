/*
 * Opens the user service agreement from UrlConfig.serviceTermsUrl in a web view with a fixed
 * title; it is the second listener passed to LinkTextBuilder.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;
import com.garnorio.ccpay.widget.LinkClickListener;
import com.garnorio.ccpay.widget.LinkSpan;

class UserAgreementLink implements LinkClickListener {

    final AuthBindFragment fragment;

    UserAgreementLink(AuthBindFragment authBindFragment) {
        this.fragment = authBindFragment;
    }

    @Override
    public void onLinkClick(LinkSpan linkSpan) {
        String title = "示例用户服务协议";
        AppWebNavigator.startWebViewActivity(fragment.activity,
                title, UrlConfig.serviceTermsUrl);
    }

}
