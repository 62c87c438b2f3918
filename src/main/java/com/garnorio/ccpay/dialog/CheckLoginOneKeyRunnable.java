/*
 * Deferred action that starts login through DialogManager.loginByShanyanAccount. It reads the
 * account, area code, phone number, register info and listener from a ShanyanCheckLoginCallback,
 * and is handed to waitForOneKeyLogin with CheckLoginFallbackRunnable.
 */
package com.garnorio.ccpay.dialog;

class CheckLoginOneKeyRunnable implements Runnable {
    final ShanyanCheckLoginCallback shanyanCheckLoginCallback;

    CheckLoginOneKeyRunnable(ShanyanCheckLoginCallback callback) {
        this.shanyanCheckLoginCallback = callback;
    }

    @Override
    public void run() {
        DialogManager.loginByShanyanAccount(this.shanyanCheckLoginCallback.dialogManager, this.shanyanCheckLoginCallback.context, this.shanyanCheckLoginCallback.account, this.shanyanCheckLoginCallback.areaCode, this.shanyanCheckLoginCallback.phoneNumber, this.shanyanCheckLoginCallback.registerInfoBean, this.shanyanCheckLoginCallback.loginCallBack);
    }
}
