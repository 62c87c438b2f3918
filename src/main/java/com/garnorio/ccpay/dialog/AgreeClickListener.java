/*
 * Click handler for the agree button of the privacy-permission dialog. It closes that dialog
 * through DialogManager, then reports consent to the AgreementListener if one was given.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.listener.AgreementListener;

class AgreeClickListener implements View.OnClickListener {
    final DialogManager dialogManager;
    final AgreementListener listener;

    AgreeClickListener(DialogManager dialogManager, AgreementListener agreementListener) {
        this.dialogManager = dialogManager;
        this.listener = agreementListener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, so any dialog the listener opens
        // appears after this one is gone.
        this.dialogManager.dismissPrivacyPermissionDialog();
        if (this.listener != null) {
            this.listener.onAgree();
        }
    }
}
