/*
 * Deferred action that opens the fallback login dialog with the context, phone number, register
 * info and listener of a ShanyanCheckLoginCallback. It is paired with ShowDialogLoginRunnable in
 * the branch where the result is null or invalid.
 */
package com.garnorio.ccpay.dialog;

class ShowDialogFallbackRunnable implements Runnable {
    final ShanyanCheckLoginCallback shanyanCheckLoginCallback;

    ShowDialogFallbackRunnable(ShanyanCheckLoginCallback callback) {
        this.shanyanCheckLoginCallback = callback;
    }

    @Override
    public void run() {
        DialogManager.showLoginDialogFallback(this.shanyanCheckLoginCallback.dialogManager, this.shanyanCheckLoginCallback.context, this.shanyanCheckLoginCallback.phoneNumber, this.shanyanCheckLoginCallback.registerInfoBean, this.shanyanCheckLoginCallback.loginCallBack);
    }
}
