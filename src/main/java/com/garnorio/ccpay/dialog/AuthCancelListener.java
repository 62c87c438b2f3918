/*
 * When the auth dialog is cancelled, reports it to the login callback as a back press, and does
 * nothing if no callback was given.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

class AuthCancelListener implements DialogInterface.OnCancelListener {
    final ShanyanAuthDialog outer;

    AuthCancelListener(ShanyanAuthDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (outer.loginCallback != null) {
            outer.loginCallback.onBackPressed();
        }
    }
}
