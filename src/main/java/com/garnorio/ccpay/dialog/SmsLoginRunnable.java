/*
 * Posts an SmsLoginRequest for the stored phone with the fixed argument 5, reporting through
 * SmsLoginCallback to the host dialog's listener.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.protocols.SmsLoginRequest;

class SmsLoginRunnable implements Runnable {
    final LoginProgressDialog host;
    final String phone;

    SmsLoginRunnable(LoginProgressDialog host, String phone) {
        this.host = host;
        this.phone = phone;
    }

    @Override
    public void run() {
        new SmsLoginRequest(host.mContext, phone, 5, new SmsLoginCallback(this)).postRequest();
    }
}
