/*
 * Timer task that asks OnlineHeartBeatHelper to post an offline heartbeat for the current user,
 * then stops the background countdown so it does not fire again.
 */
package com.garnorio.ccpay.utils.session;

import com.garnorio.ccpay.sdk.SDK;

import java.util.TimerTask;

class CountDownTask extends TimerTask {

    final BackgroundOfflineHelper owner;

    CountDownTask(BackgroundOfflineHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        OnlineHeartBeatHelper.getInstance().postOfflineData(SDK.getInstance().getApplication(), SDK.getInstance().getUserId());
        owner.cancelCountDown();
    }

}
