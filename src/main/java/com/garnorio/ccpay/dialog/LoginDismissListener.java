/*
 * When the login dialog is dismissed, notifies the login listener unless the dialog's mOtherAction
 * flag is set, which suppresses the callback.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnDismissListener {
    final LoginDialog outer;

    LoginDismissListener(LoginDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!outer.mOtherAction && outer.loginListener != null) {
            outer.loginListener.onDismiss(dialog);
        }
    }
}
