package com.garnorio.ccpay.dialog;

/**
 * Timeout action for the invalid-result wait. It is identical to CheckLoginFallbackRunnable.
 */
class ShowDialogFallbackRunnable implements Runnable {
    final ShanyanCheckLoginCallback this$0;

    ShowDialogFallbackRunnable(ShanyanCheckLoginCallback callback) {
        this.this$0 = callback;
    }

    @Override
    public void run() {
        // It reads the captured fields through the enclosing callback when it runs.
        DialogManager.showLoginDialogFallback(this.this$0.this$0, this.this$0.val$context, this.this$0.val$phoneNumber, this.this$0.val$registerInfoBean, this.this$0.val$loginCallBack);
    }
}
