package com.garnorio.ccpay.utils.session;

import android.content.DialogInterface;

import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

/**
 * The remaining-time dialog closed: it leaves the queue, and the next prompt shows.
 */
public class RemainTimeDismissListener implements DialogInterface.OnDismissListener {

    final SyncGameTimeHelper owner;

    RemainTimeDismissListener(SyncGameTimeHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogQueue.getInstance().removeByPriority(50);
    }
}
