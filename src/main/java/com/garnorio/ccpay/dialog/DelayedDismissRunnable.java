package com.garnorio.ccpay.dialog;

/**
 * Backstop that closes the progress dialog shown when login is cancelled.
 */
class DelayedDismissRunnable implements Runnable {
    final RegisterDialogCallback this$0;

    DelayedDismissRunnable(RegisterDialogCallback callback) {
        this.this$0 = callback;
    }

    @Override
    public void run() {
        // Calling this is harmless if the dialog has already been closed.
        this.this$0.this$0.dismissProgressDialog();
    }
}
