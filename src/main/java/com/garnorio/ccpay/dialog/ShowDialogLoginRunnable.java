package com.garnorio.ccpay.dialog;

/**
 * Success action for the invalid-result wait. Its body matches CheckLoginOneKeyRunnable, so keep
 * the two in step.
 */
class ShowDialogLoginRunnable implements Runnable {
    final ShanyanCheckLoginCallback this$0;

    ShowDialogLoginRunnable(ShanyanCheckLoginCallback callback) {
        this.this$0 = callback;
    }

    @Override
    public void run() {
        // Same call as CheckLoginOneKeyRunnable. The two classes differ only in which branch
        // builds them.
        DialogManager.loginByShanyanAccount(this.this$0.this$0, this.this$0.val$context, this.this$0.val$account, this.this$0.val$areaCode, this.this$0.val$phoneNumber, this.this$0.val$registerInfoBean, this.this$0.val$loginCallBack);
    }
}
