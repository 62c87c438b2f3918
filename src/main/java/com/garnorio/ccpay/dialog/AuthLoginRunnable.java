/*
 * Deferred login step for the auth dialog. It sends the token-based request when the dialog's
 * loginByToken flag is set, otherwise the plain request.
 */
package com.garnorio.ccpay.dialog;

class AuthLoginRunnable implements Runnable {
    final AuthLoginClickListener outer;

    AuthLoginRunnable(AuthLoginClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (!outer.outer.loginByToken) {
            outer.outer.requestLogin();
        } else {
            outer.outer.requestTokenLogin();
        }
    }
}
