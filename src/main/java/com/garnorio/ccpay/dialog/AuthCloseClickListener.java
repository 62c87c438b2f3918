/*
 * Forwards clicks on the auth dialog's close button to the login callback's onClose, and skips the
 * call when no callback is set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class AuthCloseClickListener implements View.OnClickListener {
    final ShanyanAuthDialog outer;

    AuthCloseClickListener(ShanyanAuthDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (outer.loginCallback != null) {
            outer.loginCallback.onClose();
        }
    }
}
