/*
 * Opens a web view for the server-provided protocol. AuthBindFragment passes the protocol name as
 * the first string and its URL as the second, and both are forwarded in that order.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.utils.navigation.AppWebNavigator;
import com.garnorio.ccpay.widget.LinkClickListener;
import com.garnorio.ccpay.widget.LinkSpan;

class PrivacyPolicyLink implements LinkClickListener {

    final AuthBindFragment fragment;
    final String privacyUrl;
    final String agreementUrl;

    PrivacyPolicyLink(AuthBindFragment bindFragment,
            String privacyUrl,String agreementUrl) {
        this.fragment = bindFragment;
        this.privacyUrl = privacyUrl;
        this.agreementUrl = agreementUrl;
    }

    @Override
    public void onLinkClick(LinkSpan linkSpan) {

        AppWebNavigator.startWebViewActivity(fragment.activity,
                privacyUrl,agreementUrl);
    }

}
