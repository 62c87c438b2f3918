package com.garnorio.ccpay.sdk;

import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * Sits between the login dialogs and the game: a success starts the SDK session first, then
 * every result goes on to the game's listener.
 */
class LoginResultListener implements SdkLoginListener {

    final SdkLoginListener gameListener;

    LoginResultListener(SdkLoginListener gameListener) {
        this.gameListener = gameListener;
    }

    @Override
    public void onLoginSuccess(SdkUser user) {
        SDK.getInstance().onLoginSuccess(user);
        gameListener.onLoginSuccess(user);
    }

    @Override
    public void onLoginCancel() {
        gameListener.onLoginCancel();
    }

    @Override
    public void onLoginFail(String message) {
        gameListener.onLoginFail(message);
    }
}
