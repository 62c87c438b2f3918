/*
 * Posts an AccountLoginRequest with the stored user name and password using the host dialog's
 * context, giving the callback this runnable so it can reach the host's listener; each run posts a
 * new request.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.protocols.AccountLoginRequest;

class LoginRequestRunnable implements Runnable {
    final LoginProgressDialog host;
    final String userName;
    final String password;

    LoginRequestRunnable(LoginProgressDialog host, String userName, String password) {
        this.host = host;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void run() {
        new AccountLoginRequest(host.mContext, userName, password, new LoginRequestCallback(this)).postRequest();
    }
}
