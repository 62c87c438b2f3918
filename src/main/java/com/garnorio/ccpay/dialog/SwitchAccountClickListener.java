/*
 * Switch-account button handler. It delegates to handleCancel, which switches account or reports a
 * cancel depending on the dialog's cancelable flag.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class SwitchAccountClickListener implements View.OnClickListener {

    final SubsidiaryAccountDialog listener;

    SwitchAccountClickListener(SubsidiaryAccountDialog listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        listener.handleCancel();
    }
}
