/*
 * Used by the account-login branch of AccountLoginClickListener: it selects the agreement check
 * and clicks the shared enter-game button to rerun the checks.
 */
package com.garnorio.ccpay.view.listener;

class RegisterAgreeRunnable implements Runnable {
    final AccountLoginClickListener owner;
    RegisterAgreeRunnable(AccountLoginClickListener owner){
        this.owner = owner;
    }
    @Override
    public void run() {
            owner.agreeCheck.setSelected(true);
            owner.gotoGameView.performClick();
    }
}
