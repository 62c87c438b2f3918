/*
 * Runs once the user confirms the privacy prompt. It ticks the dialog's privacy checkbox first and
 * then continues with the action that was waiting for consent.
 */
package com.garnorio.ccpay.dialog;

class AgreePrivacyRunnable implements Runnable {
    final ShanyanAuthDialog outer;
    final Runnable onAgree;

    AgreePrivacyRunnable(ShanyanAuthDialog outer, Runnable onAgree) {
        this.outer = outer;
        this.onAgree = onAgree;
    }

    @Override
    public void run() {
        outer.mPrivacyAgree.setSelected(true);
        onAgree.run();
    }
}
