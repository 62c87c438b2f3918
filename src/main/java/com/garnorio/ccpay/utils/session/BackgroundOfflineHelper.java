/*
 * Runs a delay while the app is in the background; when it elapses, CountDownTask posts an offline
 * heartbeat and stops the timer. register attaches the lifecycle listener that calls
 * startCountDown and cancelCountDown.
 */
package com.garnorio.ccpay.utils.session;

import android.app.Application;

import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.LogUtils;

import java.util.Timer;

public class BackgroundOfflineHelper {

    /**
     * Replaced on every start by the configured offline interval, converted to milliseconds.
     */
    private long countDownMillis = 5000;
    private boolean countingDown;
    private Timer mTimer;
    /**
     * Written by ActivityLifecycleListener; true after the last activity stopped.
     */
    boolean stoppedInBackground;
    int activityCount;

    public BackgroundOfflineHelper() {
        activityCount = 0;
        stoppedInBackground = false;
        countingDown = false;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
    }

    public void release() {
        LogUtils.log("BackgroundOfflineHelper", "release");
        this.cancelCountDown();
    }

    final void cancelCountDown() {
        // A cancelled Timer cannot be reused, which is why startCountDown always builds a new one.
        if (mTimer != null) {
            if (countingDown) {
                LogUtils.log("BackgroundOfflineHelper", "cancelCountDown");
                countingDown = false;
                mTimer.cancel();
            }
        }
    }

    final void startCountDown() {
        cancelCountDown();
        LogUtils.log("BackgroundOfflineHelper", "startCountDown");
        // Example: a 30-second interval gives 30000 ms; the 1000L factor makes the product a long.
        countDownMillis = ServiceConfig.getOfflineIntervalSeconds(SDK.getInstance().getApplication()) * 1000L;
        countingDown = true;
        mTimer = new Timer();
        // Scheduled as repeating, but CountDownTask cancels the timer after its first run, so it
        // fires once.
        mTimer.schedule(new CountDownTask(this), countDownMillis, countDownMillis);
    }

}
