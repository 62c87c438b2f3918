/*
 * Passes the user service agreement title and UrlConfig.SERVICE_TERMS_URL to
 * AppWebNavigator.startWebViewActivity, without dismissing the login dialog.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;

class ServiceAgreementClickListener implements View.OnClickListener {
    final LoginPhoneDialog loginDialog;

    ServiceAgreementClickListener(LoginPhoneDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onClick(View view) {
        AppWebNavigator.startWebViewActivity(loginDialog.mContext,
                loginDialog.getContext().getString(R.string.lion_text_user_service_agreement),
                UrlConfig.SERVICE_TERMS_URL);
    }
}
