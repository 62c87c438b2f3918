/*
 * Main-thread runnable that passes the remaining seconds to the display; it reads the value when
 * it runs, not when it was posted.
 */
package com.garnorio.ccpay.utils.session;

class NotifyRemainTask implements Runnable {

    final GameTimeTickTask owner;

    NotifyRemainTask(GameTimeTickTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.notifyRemainTime(owner.owner.mSurplusTime);
    }

}
