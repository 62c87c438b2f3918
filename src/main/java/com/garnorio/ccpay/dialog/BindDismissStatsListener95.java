/*
 * Dismiss listener that removes the priority-95 entries from the shared DialogQueue singleton
 * whenever the dialog it is attached to is dismissed, for any reason.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

class BindDismissStatsListener95 implements DialogInterface.OnDismissListener {
    final DialogManager owner;

    BindDismissStatsListener95(DialogManager dialogManager) {
        owner = dialogManager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // 移除队列的消息
        DialogQueue queue = DialogQueue.getInstance();
        queue.removeByPriority(95);
    }
}
