/*
 * When the bind-phone dialog is cancelled, tells the bind listener that binding was cancelled, and
 * does nothing without a listener.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

class BindPhoneCancelListener implements DialogInterface.OnCancelListener {
    final BindPhoneDialog2 outer;

    BindPhoneCancelListener(BindPhoneDialog2 outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (outer.bindCallback != null) {
            outer.bindCallback.onBindCancel();
        }
    }
}
