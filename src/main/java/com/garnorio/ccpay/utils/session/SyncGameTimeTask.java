/*
 * Main-thread runnable that resyncs game time with the server when the countdown first falls to
 * 300 seconds or fewer.
 */
package com.garnorio.ccpay.utils.session;

class SyncGameTimeTask implements Runnable {

    final GameTimeTickTask owner;

    SyncGameTimeTask(GameTimeTickTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.syncGameTime();
    }

}
