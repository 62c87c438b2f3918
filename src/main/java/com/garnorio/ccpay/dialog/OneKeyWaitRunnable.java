/*
 * Polls itself on the CCPaySdkOL handler while it waits for ShanyanHelper's phone-info callback.
 * When the callback is done it runs the success action; when the wait runs out it runs the timeout
 * action.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.sdk.CCPaySdkOL;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.shanyan.ShanyanHelper;

class OneKeyWaitRunnable implements Runnable {
    final DialogManager dialogManager;
    final Runnable onSuccess;
    final Runnable onTimeout;
    /**
     * Wall-clock start in milliseconds, supplied by the caller. Every check measures elapsed time
     * from this value.
     */
    final long startTime;

    OneKeyWaitRunnable(DialogManager dialogManager, long startTime, Runnable runnable, Runnable runnable2) {
        this.dialogManager = dialogManager;
        this.startTime = startTime;
        this.onSuccess = runnable;
        this.onTimeout = runnable2;
    }

    // Polls every 50 ms until the one-key login info is ready, giving up after 3 s
    @Override
    public void run() {
        boolean isDone = ShanyanHelper.getInstance().isPhoneInfoCallbackDone();
        LogUtils.log("ShanyanHelper", "waite for one key login", Boolean.valueOf(isDone), Long.valueOf(System.currentTimeMillis() - this.startTime));
        if (isDone) {
            this.onSuccess.run();
        } else if (System.currentTimeMillis() - this.startTime >= 3000) {
            this.dialogManager.dismissProgressDialog();
            this.onTimeout.run();
        } else {
            // Reposts this same instance, so each run makes at most one new post.
            CCPaySdkOL.getHandler().postDelayed(this, 50);
        }
    }
}
