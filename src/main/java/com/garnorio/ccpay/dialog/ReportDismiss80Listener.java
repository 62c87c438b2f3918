/*
 * Dismiss listener that removes the priority-80 entry from the DialogQueue singleton when its
 * dialog closes. The DialogManager it holds is not used.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

class ReportDismiss80Listener implements DialogInterface.OnDismissListener {
    final DialogManager dialogManager;

    ReportDismiss80Listener(DialogManager dialogManager) {
        this.dialogManager = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogQueue.getInstance().removeByPriority(80);
    }
}
