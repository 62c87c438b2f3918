package com.garnorio.ccpay.utils.session;

/**
 * Every 300 ticks the remaining time is synced with the server, on the main looper.
 */
class PeriodicRemainTask extends SyncGameTimeTask {

    PeriodicRemainTask(GameTimeTickTask owner) {
        super(owner);
    }
}
