/*
 * Cancel handler that only tells the host action to close. It does not dismiss the dialog itself
 * and does nothing when mAction is null.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class RegisterCancelClickListener implements View.OnClickListener {

    final DlgFastRegister dialog;

    RegisterCancelClickListener(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (this.dialog.mAction != null) {
            this.dialog.mAction.onClose();
        }
    }
}
