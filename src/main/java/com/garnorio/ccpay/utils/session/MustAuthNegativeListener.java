package com.garnorio.ccpay.utils.session;

import android.app.Activity;
import android.view.View;

import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;

/**
 * "知道了" on the time-limit prompt: the prompt closes and leaves the queue.
 */
class MustAuthNegativeListener implements View.OnClickListener {

    final SyncGameTimeHelper owner;
    final Activity activity;

    MustAuthNegativeListener(SyncGameTimeHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        owner.dismissWarningDialog();
        DialogQueue.getInstance().removeByPriority(40);
    }
}
