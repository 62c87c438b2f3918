/*
 * Selects the agreement check and clicks the enter-game button again, so GotoGameClickListener
 * reruns with its agreement test passing.
 */
package com.garnorio.ccpay.view.listener;

class GotoGameAgreeRunnable implements Runnable {
    final GotoGameClickListener owner;

    GotoGameAgreeRunnable(GotoGameClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.agreeCheck.setSelected(true);
        owner.gotoGameView.performClick();
    }
}
