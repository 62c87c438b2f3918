/*
 * Sends the back icon tap through the dialog's onBackPressed, so the listener's onCancel runs just
 * as it does for the system back key.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ForgotPasswordBackClickListener implements View.OnClickListener {

    final ForgotPasswordDialog dialog;

    ForgotPasswordBackClickListener(ForgotPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onBackPressed();
    }

}
