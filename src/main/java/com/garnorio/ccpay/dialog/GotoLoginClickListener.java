/*
 * Forwards the progress dialog's go-to-login click to its listener. The listener is only set by
 * the showLogin methods, so before one of them runs the click does nothing.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class GotoLoginClickListener implements View.OnClickListener {
    final LoginProgressDialog outer;

    GotoLoginClickListener(LoginProgressDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (outer.listener != null) {
            outer.listener.onLoginDialogAction();
        }
    }
}
