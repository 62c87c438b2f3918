/*
 * Selects the agreement check and clicks the enter-game button again, so AccountLoginClickListener
 * runs once more and its agreement test now passes.
 */
package com.garnorio.ccpay.view.listener;

class AccountAgreeRunnable implements Runnable {
    final AccountLoginClickListener owner;
    AccountAgreeRunnable(AccountLoginClickListener owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.agreeCheck.setSelected(true);
        owner.gotoGameView.performClick();
    }
}
