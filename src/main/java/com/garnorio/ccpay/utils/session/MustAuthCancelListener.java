package com.garnorio.ccpay.utils.session;

import android.content.DialogInterface;

import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

/**
 * The time-limit prompt cancelled (back key / outside): it leaves the queue.
 */
class MustAuthCancelListener implements DialogInterface.OnCancelListener {

    final SyncGameTimeHelper owner;

    MustAuthCancelListener(SyncGameTimeHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogQueue.getInstance().removeByPriority(40);
    }
}
