/*
 * Selects the agreement check and clicks the enter-game button again, so PhoneLoginClickListener
 * reruns every check with the agreement test passing.
 */
package com.garnorio.ccpay.view.listener;

class PhoneLoginAgreeRunnable implements Runnable {
    final PhoneLoginClickListener owner;

    PhoneLoginAgreeRunnable(PhoneLoginClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.agreeCheck.setSelected(true);
        owner.gotoGameView.performClick();
    }
}
