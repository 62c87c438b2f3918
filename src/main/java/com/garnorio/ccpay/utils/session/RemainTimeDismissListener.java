package com.garnorio.ccpay.utils.session;

import com.garnorio.ccpay.listener.DialogDismissListener;
import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

/**
 * The remaining-time dialog closed: it leaves the queue, and the next prompt shows.
 */
public class RemainTimeDismissListener implements DialogDismissListener {

    final SyncGameTimeHelper owner;

    RemainTimeDismissListener(SyncGameTimeHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogDismiss() {
        DialogQueue.getInstance().removeByPriority(50);
    }
}
