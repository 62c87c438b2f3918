/*
 * Click handler that holds a login dialog callback and forwards each click to its onRegisterClick.
 * A null callback makes clicks do nothing.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;

import com.garnorio.ccpay.dialog.LoginDialogListener2;

final class DialogCloseListener implements View.OnClickListener {

    final LoginDialogListener2 dialog;

    DialogCloseListener(LoginDialogListener2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (null != dialog) {
            dialog.onRegisterClick();
        }
    }
}
