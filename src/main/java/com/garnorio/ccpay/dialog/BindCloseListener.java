/*
 * Dismisses a BindPhoneDialog4 when its close view is clicked, which also drops that dialog's bind
 * listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class BindCloseListener implements View.OnClickListener {
    final BindPhoneDialog4 dialog;

    BindCloseListener(BindPhoneDialog4 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
