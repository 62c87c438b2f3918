/*
 * Extends SdkLoginListener with hooks to close, log in by exchange token, and show or hide
 * loading.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccsdk.SdkLoginListener;

public interface FastRegisterAction extends SdkLoginListener {

    void onClose();

    void loginByToken(String username, String password, String exchangeToken, String exchangeDeviceId);

    void showLoading();

    void dismissLoading();
}
