/*
 * Dismisses the bind-phone dialog when tapped; that dialog ignores back and outside touches, so
 * this button gives the user a way to close it.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class BindPhoneCloseListener implements View.OnClickListener {
    final BindPhoneDialog dialog;

    BindPhoneCloseListener(BindPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
