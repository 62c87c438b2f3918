/*
 * Click handler for the disagree button. It closes the privacy-permission dialog, then calls
 * onDisagree on the AgreementListener; a null listener only closes the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.listener.AgreementListener;

class DisagreeClickListener implements View.OnClickListener {
    final DialogManager dialogManager;
    final AgreementListener listener;

    DisagreeClickListener(DialogManager dialogManager, AgreementListener agreementListener) {
        this.dialogManager = dialogManager;
        this.listener = agreementListener;
    }

    @Override
    public void onClick(View v) {
        this.dialogManager.dismissPrivacyPermissionDialog();
        if (this.listener != null) {
            this.listener.onDisagree();
        }
    }
}
