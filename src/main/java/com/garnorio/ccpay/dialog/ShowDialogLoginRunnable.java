/*
 * Deferred action that calls DialogManager.loginByShanyanAccount with the context, account, area
 * code, phone, register info and listener of a ShanyanCheckLoginCallback. It is built in that
 * callback's null-or-invalid branch.
 */
package com.garnorio.ccpay.dialog;

class ShowDialogLoginRunnable implements Runnable {
    final ShanyanCheckLoginCallback shanyanCheckLoginCallback;

    ShowDialogLoginRunnable(ShanyanCheckLoginCallback callback) {
        this.shanyanCheckLoginCallback = callback;
    }

    @Override
    public void run() {
        DialogManager.loginByShanyanAccount(this.shanyanCheckLoginCallback.dialogManager, this.shanyanCheckLoginCallback.context, this.shanyanCheckLoginCallback.account, this.shanyanCheckLoginCallback.areaCode, this.shanyanCheckLoginCallback.phoneNumber, this.shanyanCheckLoginCallback.registerInfoBean, this.shanyanCheckLoginCallback.loginCallBack);
    }
}
