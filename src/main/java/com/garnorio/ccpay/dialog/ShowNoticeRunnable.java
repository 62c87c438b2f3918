/*
 * Posted by RegisterDialogCallback.onCancelLogin with a 200 ms delay, to open the login auth page
 * through AuthNavigator for that callback's context.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.utils.shanyan.AuthNavigator;

class ShowNoticeRunnable implements Runnable {
    final RegisterDialogCallback registerDialogCallback;

    ShowNoticeRunnable(RegisterDialogCallback callback) {
        this.registerDialogCallback = callback;
    }

    @Override
    public void run() {
        AuthNavigator.openLoginAuth(this.registerDialogCallback.context);
    }
}
