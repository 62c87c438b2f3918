/*
 * Main-thread runnable, posted on every fifth heartbeat tick, that sets the recharge settings'
 * refresh interval to 5.
 */
package com.garnorio.ccpay.utils.session;

import com.garnorio.ccpay.utils.RechargeSettings;

class KeepAliveTask implements Runnable {

    final OnlineHeartBeatHelper owner;

    KeepAliveTask(OnlineHeartBeatHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RechargeSettings.getInstance().setRefreshInterval(5L);
    }

}
