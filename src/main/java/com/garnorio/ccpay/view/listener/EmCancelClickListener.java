/*
 * Bound to the forgot-password text in createAccountView. A tap calls the dialog's onBackToLogin
 * and does nothing when no dialog was given.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;

import com.garnorio.ccpay.dialog.LoginDialogListener2;

final class EmCancelClickListener implements View.OnClickListener {
    final LoginDialogListener2 dialog;

    EmCancelClickListener(LoginDialogListener2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.onBackToLogin();
        }
    }
}
