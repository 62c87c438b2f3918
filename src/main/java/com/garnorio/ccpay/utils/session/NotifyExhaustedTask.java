/*
 * Main-thread runnable that tells the server game time has run out, posted when the countdown
 * reaches zero.
 */
package com.garnorio.ccpay.utils.session;

class NotifyExhaustedTask implements Runnable {

    final GameTimeTickTask owner;

    NotifyExhaustedTask(GameTimeTickTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.reportGameTimeEnd();
    }

}
