/*
 * Flips the tapped view's selected state on each click; LoginPhoneSubmitListener reads that state
 * as the privacy-agreement checkbox.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class AgreeToggleListener implements View.OnClickListener {
    final LoginPhoneDialog loginDialog;

    AgreeToggleListener(LoginPhoneDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
