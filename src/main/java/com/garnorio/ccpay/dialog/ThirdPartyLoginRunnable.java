/*
 * Posts a BindPhoneRequest with the stored account id and token using the host dialog's context,
 * and reports through ThirdPartyLoginCallback; each run posts a new request.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.protocols.BindPhoneRequest;

class ThirdPartyLoginRunnable implements Runnable {
    final LoginProgressDialog host;
    final String accountId;
    final String accountToken;

    ThirdPartyLoginRunnable(LoginProgressDialog host, String accountId, String accountToken) {
        this.host = host;
        this.accountId = accountId;
        this.accountToken = accountToken;
    }

    @Override
    public void run() {
        new BindPhoneRequest(host.mContext, accountId, accountToken, new ThirdPartyLoginCallback(this)).postRequest();
    }
}
