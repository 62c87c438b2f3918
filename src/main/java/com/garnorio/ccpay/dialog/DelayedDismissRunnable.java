/*
 * Posted by RegisterDialogCallback.onCancelLogin with a 3000 ms delay, to close the progress
 * dialog that method opened.
 */
package com.garnorio.ccpay.dialog;

class DelayedDismissRunnable implements Runnable {
    final RegisterDialogCallback registerDialogCallback;

    DelayedDismissRunnable(RegisterDialogCallback callback) {
        this.registerDialogCallback = callback;
    }

    @Override
    public void run() {
        this.registerDialogCallback.dialogManager.dismissProgressDialog();
    }
}
