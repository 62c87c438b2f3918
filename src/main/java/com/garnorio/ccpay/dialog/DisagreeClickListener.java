package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.listener.AgreementListener;

/**
 * Disagree button for the agreement dialog. The dialog closes before the listener is told.
 */
class DisagreeClickListener implements View.OnClickListener {
    final DialogManager this$0;
    final AgreementListener val$listener;

    DisagreeClickListener(DialogManager dialogManager, AgreementListener agreementListener) {
        this.this$0 = dialogManager;
        this.val$listener = agreementListener;
    }

    @Override
    public void onClick(View v) {
        this.this$0.dismissPrivacyPermissionDialog();
        // The listener is optional. Without one, the button only closes the dialog.
        if (this.val$listener != null) {
            this.val$listener.onDisagree();
        }
    }
}
