package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.utils.shanyan.AuthNavigator;

/**
 * Opens the one-key auth screen after a login cancel.
 */
class ShowNoticeRunnable implements Runnable {
    final RegisterDialogCallback this$0;

    ShowNoticeRunnable(RegisterDialogCallback callback) {
        this.this$0 = callback;
    }

    @Override
    public void run() {
        // It uses the context captured when the callback was built.
        AuthNavigator.openLoginAuth(this.this$0.val$context);
    }
}
