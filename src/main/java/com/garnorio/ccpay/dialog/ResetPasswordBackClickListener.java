/*
 * Sends the back icon tap through the dialog's onBackPressed, so onCancel runs just as it does for
 * system back.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ResetPasswordBackClickListener implements View.OnClickListener {

    final ResetPasswordDialog dialog;

    ResetPasswordBackClickListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onBackPressed();
    }

}
