package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

/**
 * On close, clears the manager's dialog5 state and then frees priority 30 in the queue.
 */
class DismissRestoreListener implements DialogInterface.OnDismissListener {
    final DialogManager this$0;

    DismissRestoreListener(DialogManager dialogManager) {
        this.this$0 = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.this$0.dismissCompareAccountDialog();
        // The priority must match the one the dialog was queued with.
        DialogQueue.getInstance().removeByPriority(30);
    }
}
