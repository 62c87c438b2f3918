package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.listener.DialogDismissListener;
import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

/**
 * A queued prompt closed: frees its priority in the queue, so the next prompt shows.
 */
class QueuedDismissAction implements DialogDismissListener {
    final int priority;

    QueuedDismissAction(int priority) {
        this.priority = priority;
    }

    @Override
    public void onDialogDismiss() {
        // The priority must match the one the dialog was queued with.
        DialogQueue.getInstance().removeByPriority(priority);
    }
}
