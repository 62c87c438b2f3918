/*
 * Sends the close icon through the dialog's onBackPressed, so the listener gets onLoginCancel just
 * as it does for the back key.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class LoginPhoneBackListener implements View.OnClickListener {
    final LoginPhoneDialog loginDialog;

    LoginPhoneBackListener(LoginPhoneDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onClick(View view) {
        loginDialog.onBackPressed();
    }
}
