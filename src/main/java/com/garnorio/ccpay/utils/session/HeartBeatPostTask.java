/*
 * Main-thread runnable that posts a plain heartbeat, with an empty action, for the current user
 * once the tick counter reaches the interval.
 */
package com.garnorio.ccpay.utils.session;

import com.garnorio.ccpay.sdk.SDK;

class HeartBeatPostTask implements Runnable {

    final HeartBeatTickTask tickTask;

    HeartBeatPostTask(HeartBeatTickTask tickTask) {
        this.tickTask = tickTask;
    }

    @Override
    public void run() {
        tickTask.owner.postHeartBeat(SDK.getInstance().getApplication(), SDK.getInstance().getUserId(), "");
    }

}
