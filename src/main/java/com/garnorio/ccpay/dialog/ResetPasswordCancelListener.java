/*
 * Handles the ignore button of ResetPasswordDialog2 by dismissing the dialog. No request is sent.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ResetPasswordCancelListener implements View.OnClickListener {
    private final ResetPasswordDialog2 dialog;

    ResetPasswordCancelListener(ResetPasswordDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
