/*
 * Dismisses the phone verification dialog; that dismiss also drops the dialog's callback, so no
 * code is sent afterwards.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class UpdatePhoneCloseListener implements View.OnClickListener {

    final UpdatePhoneDialog dialog;

    UpdatePhoneCloseListener(UpdatePhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
