package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.listener.AgreementListener;

/**
 * Agree button for the agreement dialog. The dialog closes before onAgree runs.
 */
class AgreeClickListener implements View.OnClickListener {
    final DialogManager this$0;
    final AgreementListener val$listener;

    AgreeClickListener(DialogManager dialogManager, AgreementListener agreementListener) {
        this.this$0 = dialogManager;
        this.val$listener = agreementListener;
    }

    @Override
    public void onClick(View v) {
        this.this$0.dismissPrivacyPermissionDialog();
        // The listener is optional, so a null listener is skipped.
        if (this.val$listener != null) {
            this.val$listener.onAgree();
        }
    }
}
