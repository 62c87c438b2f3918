package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * The link buttons of the phone login dialog: each closes the dialog and hands its action to the
 * listener.
 */
class PhoneLoginActionClickListener implements View.OnClickListener {

    static final int CLOSE = 0;
    static final int FORGOT_PASSWORD = 1;
    static final int REGISTER = 2;
    static final int OTHER_LOGIN = 3;
    static final int QUICK_AUTH = 4;

    final DlgPhoneLogin dialog;
    final int action;

    PhoneLoginActionClickListener(DlgPhoneLogin dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        dialog.mOtherAction = true;
        dialog.dismiss();
        if (action == CLOSE) {
            dialog.mAction.onClose();
        } else if (action == FORGOT_PASSWORD) {
            dialog.mAction.onForgotPassword();
        } else if (action == REGISTER) {
            dialog.mAction.onRegister();
        } else if (action == OTHER_LOGIN) {
            dialog.mAction.onOtherLogin();
        } else {
            dialog.mAction.onQuickAuth();
        }
    }
}
