/*
 * Main-thread runnable that posts a heartbeat with the offline action for the context and user it
 * was given when created.
 */
package com.garnorio.ccpay.utils.session;

import android.content.Context;

import com.garnorio.ccpay.utils.LogUtils;

class OfflinePostTask implements Runnable {

    final OnlineHeartBeatHelper owner;
    final Context context;
    final String userId;

    OfflinePostTask(OnlineHeartBeatHelper owner, Context context, String userId) {
        this.owner = owner;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void run() {
        LogUtils.log("OnlineHeartBeatPollingHelper", "postOnlineHeartBeatData ACTION_OFFLINE");
        owner.postHeartBeat(context, userId, "offline");
    }

}
