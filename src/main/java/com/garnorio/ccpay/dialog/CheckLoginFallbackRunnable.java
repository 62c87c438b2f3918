/*
 * Deferred action that reopens the fallback login dialog. It uses the context, phone number,
 * register info and login listener held by a ShanyanCheckLoginCallback, and is passed to
 * waitForOneKeyLogin beside CheckLoginOneKeyRunnable.
 */
package com.garnorio.ccpay.dialog;

class CheckLoginFallbackRunnable implements Runnable {
    final ShanyanCheckLoginCallback shanyanCheckLoginCallback;

    CheckLoginFallbackRunnable(ShanyanCheckLoginCallback callback) {
        this.shanyanCheckLoginCallback = callback;
    }

    @Override
    public void run() {
        DialogManager.showLoginDialogFallback(this.shanyanCheckLoginCallback.dialogManager, this.shanyanCheckLoginCallback.context, this.shanyanCheckLoginCallback.phoneNumber, this.shanyanCheckLoginCallback.registerInfoBean, this.shanyanCheckLoginCallback.loginCallBack);
    }
}
