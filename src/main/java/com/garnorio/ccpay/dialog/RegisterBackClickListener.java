package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * Back button, handled the same way as the system back key.
 */
class RegisterBackClickListener implements View.OnClickListener {

    final DlgFastRegister dialog;

    RegisterBackClickListener(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.onBackPressed();
    }
}
