/*
 * Sends periodic heartbeats for the logged-in user. A one-second Timer drives HeartBeatTickTask,
 * which counts to the configured interval and posts a heartbeat through the main-thread handler;
 * every fifth tick also posts a keep-alive. startCountDown sends one heartbeat at once and
 * restarts the count, while postOfflineData stops the ticks and sends an offline heartbeat. The
 * handler that all posted tasks use is created in init.
 */
package com.garnorio.ccpay.utils.session;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garnorio.ccpay.network.protocols.HeartBeatProtocol;
import com.garnorio.ccpay.network.protocols.ServiceConfig;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.DeviceInfo;
import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccpay.utils.LogUtils;

import java.util.Timer;

public class OnlineHeartBeatHelper {

    private static volatile OnlineHeartBeatHelper instance;

    private boolean mInit;
    private boolean countingDown = false;
    private Timer mTimer;
    /**
     * In seconds; the default of 300 is replaced by the configured value on each start.
     */
    int intervalSeconds = 5 * 60;
    /**
     * Incremented by the timer thread and reset to 0 at each interval and each start.
     */
    int tickCount = 0;
    /**
     * Main-looper handler created in init; tasks from the timer thread post onto it.
     */
    Handler mHandler;

    public static OnlineHeartBeatHelper getInstance() {
        if (instance == null) {
            synchronized (OnlineHeartBeatHelper.class) {
                if (instance == null) {
                    instance = new OnlineHeartBeatHelper();
                }
            }
        }
        return instance;
    }

    public void init() {
        LogUtils.log("OnlineHeartBeatPollingHelper", "init");
        // Further init calls are ignored until uninit clears the flag.
        if (mInit) return;

        mInit = true;
        tickCount = 0;
        mHandler = new Handler(Looper.getMainLooper());
        startCountDown();
    }

    public void uninit() {
        LogUtils.log("OnlineHeartBeatPollingHelper", "unInit");
        mInit = false;
        // The handler is kept, and a later init replaces it with a new one.
        tickCount = 0;
        cancelCountDown();
    }

    public void postOfflineData(Context context, String userId) {
        LogUtils.log("OnlineHeartBeatPollingHelper", "postOfflineData");
        // The ticks stop first, so no regular heartbeat follows the offline one.
        cancelCountDown();
        HandlerUtils.postRunnable(mHandler, new OfflinePostTask(this, context, userId));
    }

    final void postHeartBeat(Context context, String userId, String action) {
        LogUtils.log("OnlineHeartBeatPollingHelper", "postOnlineHeartBeatData userId:" + userId);
        LogUtils.log("OnlineHeartBeatPollingHelper", "postOnlineHeartBeatData action:" + action);
        String appId = String.valueOf(SDK.getInstance().getAppId());
        // The MAC address is encoded through DeviceInfo before it is sent.
        String macAddress = DeviceInfo.encode(DeviceInfo.getInstance(context).macAddress);
        new HeartBeatProtocol(
                context,
                userId,
                appId,
                macAddress,
                action,
                new HeartBeatCallback(this)
        ).postRequest();
    }

    public void cancelCountDown() {
        if (mTimer != null) {
            // Does nothing unless a countdown is running; a cancelled Timer cannot be restarted.
            if (countingDown) {
                LogUtils.log("OnlineHeartBeatPollingHelper", "cancelCountDown");
                countingDown = false;
                mTimer.cancel();
            }
        }
    }

    public void startCountDown() {
        cancelCountDown();
        LogUtils.log("OnlineHeartBeatPollingHelper", "startCountDown");
        intervalSeconds = ServiceConfig.getHeartBeatIntervalSeconds(SDK.getInstance().getApplication());
        countingDown = true;
        tickCount = 0;
        mTimer = new Timer();
        // The first tick runs at once, then one every second. Because a heartbeat goes out
        // immediately below, the next one comes after intervalSeconds ticks; with 300, that is
        // about five minutes later.
        mTimer.schedule(new HeartBeatTickTask(this), 0, 1000);
        postHeartBeat(SDK.getInstance().getApplication(), SDK.getInstance().getUserId(), "");
    }

    final void onTickCount(int tickCount) {
        // Example: ticks 5, 10 and 15 each post a keep-alive. The count restarts at the interval,
        // so the spacing resets there.
        if (tickCount % 5 == 0) {
            HandlerUtils.postRunnable(mHandler, new KeepAliveTask(this));
        }
    }

}
