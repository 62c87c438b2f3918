/*
 * Counts started activities for BackgroundOfflineHelper, writing its package-private fields
 * directly. When the count falls to zero, the app counts as backgrounded and, if the user is
 * logged in, the offline countdown starts. The next activity start after that cancels the
 * countdown and restarts the online heartbeat.
 */
package com.garnorio.ccpay.utils.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.LogUtils;

class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    final BackgroundOfflineHelper owner;

    ActivityLifecycleListener(BackgroundOfflineHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: going from activity A to B starts B before A stops, so the count goes 1, 2, 1
        // and never reaches zero.
        owner.activityCount++;
        LogUtils.log("BackgroundOfflineHelper", "onActivityStarted mCount=" + owner.activityCount);
        // Only a return from the zero-count state does this; ordinary starts in the foreground
        // just count.
        if (owner.stoppedInBackground) {
            owner.stoppedInBackground = false;
            if (SDK.getInstance().isLogin()) {
                owner.cancelCountDown();
                OnlineHeartBeatHelper.getInstance().startCountDown();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        owner.activityCount--;
        LogUtils.log("BackgroundOfflineHelper", "onActivityStopped mCount=" + owner.activityCount);
        // The flag is set even when logged out, so the next start clears it; in that case no
        // countdown runs.
        if (owner.activityCount == 0) {
            owner.stoppedInBackground = true;
            if (SDK.getInstance().isLogin()) {
                owner.startCountDown();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
