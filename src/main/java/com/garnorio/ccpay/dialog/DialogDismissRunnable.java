package com.garnorio.ccpay.dialog;

/**
 * Runs BaseDialog's deferred show for dlg, so it can be posted to run later.
 */
class DialogDismissRunnable implements Runnable {

    final BaseDialog dlg;

    DialogDismissRunnable(BaseDialog dlg) {
        this.dlg = dlg;
    }

    public void run() {
        BaseDialog.access$001(dlg);
    }
}
