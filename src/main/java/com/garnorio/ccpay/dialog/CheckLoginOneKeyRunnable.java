package com.garnorio.ccpay.dialog;

/**
 * Success action for the wait in the valid-result branches. It runs the account-based one-key
 * login with the captured values.
 */
class CheckLoginOneKeyRunnable implements Runnable {
    final ShanyanCheckLoginCallback this$0;

    CheckLoginOneKeyRunnable(ShanyanCheckLoginCallback callback) {
        this.this$0 = callback;
    }

    @Override
    public void run() {
        // Every value is read from the enclosing callback when the runnable runs, not when it is
        // created.
        DialogManager.loginByShanyanAccount(this.this$0.this$0, this.this$0.val$context, this.this$0.val$account, this.this$0.val$areaCode, this.this$0.val$phoneNumber, this.this$0.val$registerInfoBean, this.this$0.val$loginCallBack);
    }
}
