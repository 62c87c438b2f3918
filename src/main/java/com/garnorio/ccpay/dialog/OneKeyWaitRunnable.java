package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.sdk.CCPaySdkOL;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.shanyan.ShanyanHelper;

/**
 * Polls until the phone-info callback is done, then runs either the success action or the timeout
 * action. Only one of the two ever runs.
 */
class OneKeyWaitRunnable implements Runnable {
    final DialogManager this$0;
    final Runnable val$onSuccess;
    final Runnable val$onTimeout;
    final long val$startTime;

    OneKeyWaitRunnable(DialogManager dialogManager, long j, Runnable runnable, Runnable runnable2) {
        this.this$0 = dialogManager;
        this.val$startTime = j;
        this.val$onSuccess = runnable;
        this.val$onTimeout = runnable2;
    }

    // Polls every 50 ms until the one-key login info is ready, giving up after 3 s
    @Override
    public void run() {
        boolean isDone = ShanyanHelper.getInstance().isPhoneInfoCallbackDone();
        LogUtils.log("ShanyanHelper", "waite for one key login", Boolean.valueOf(isDone), Long.valueOf(System.currentTimeMillis() - this.val$startTime));
        if (isDone) {
            this.val$onSuccess.run();
        } else if (System.currentTimeMillis() - this.val$startTime >= 3000) {
            // The progress dialog is closed before the timeout action runs, so that action can
            // show its own dialog.
            this.this$0.dismissProgressDialog();
            this.val$onTimeout.run();
        } else {
            // The same instance is posted again, so the start time stays fixed across polls.
            CCPaySdkOL.getHandler().postDelayed(this, 50);
        }
    }
}
