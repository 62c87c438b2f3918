package com.garnorio.ccpay.dialog;

/**
 * Timeout action for the wait in the valid-result branches. It drops to the regular login dialog.
 */
class CheckLoginFallbackRunnable implements Runnable {
    final ShanyanCheckLoginCallback this$0;

    CheckLoginFallbackRunnable(ShanyanCheckLoginCallback callback) {
        this.this$0 = callback;
    }

    @Override
    public void run() {
        // It passes only the phone number and register info, not the account or area code.
        DialogManager.showLoginDialogFallback(this.this$0.this$0, this.this$0.val$context, this.this$0.val$phoneNumber, this.this$0.val$registerInfoBean, this.this$0.val$loginCallBack);
    }
}
