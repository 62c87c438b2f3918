/*
 * One-second tick for the online heartbeat. It counts on the owner and posts a heartbeat on the
 * main thread each time the count reaches intervalSeconds.
 */
package com.garnorio.ccpay.utils.session;

import com.garnorio.ccpay.utils.HandlerUtils;

import java.util.TimerTask;

class HeartBeatTickTask extends TimerTask {

    final OnlineHeartBeatHelper owner;

    HeartBeatTickTask(OnlineHeartBeatHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.tickCount++;
        owner.onTickCount(owner.tickCount);

        // Equality test with a reset: an interval of 300 posts at ticks 300, 600 and so on.
        if (owner.tickCount == owner.intervalSeconds) {
            owner.tickCount = 0;
            HandlerUtils.postRunnable(owner.mHandler, new HeartBeatPostTask(this));
        }
    }

}
