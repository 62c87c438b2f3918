/*
 * Dismiss listener that first clears the manager's compare-account dialog through
 * dismissCompareAccountDialog. It then removes the priority-30 entry from the DialogQueue
 * singleton.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

class DismissRestoreListener implements DialogInterface.OnDismissListener {
    final DialogManager dialogManager;

    DismissRestoreListener(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialogManager.dismissCompareAccountDialog();
        DialogQueue.getInstance().removeByPriority(30);
    }
}
