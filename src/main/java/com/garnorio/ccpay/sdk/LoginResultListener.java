package com.garnorio.ccpay.sdk;

import android.app.Activity;

import com.garnorio.ccpay.network.protocols.PackageMessageProtocol;
import com.garnorio.ccpay.utils.session.SyncGameTimeHelper;
import com.garnorio.ccpay.welfare.WelfarePromptHelper;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * Sits between the login dialogs and the game: a success starts the SDK session (heartbeat,
 * game time, floating ball, welfare prompts, the server's notice) first, then every result goes on to the
 * game's listener.
 */
class LoginResultListener implements SdkLoginListener {

    final SdkLoginListener gameListener;

    LoginResultListener(SdkLoginListener gameListener) {
        this.gameListener = gameListener;
    }

    @Override
    public void onLoginSuccess(SdkUser user) {
        SDK.getInstance().onLoginSuccess(user);
        SyncGameTimeHelper.getInstance().syncGameTime();
        Activity activity = SDK.getInstance().getActivity();
        if (activity != null) {
            FwHelper.getInstance().showFloating(activity, 0, gameListener);
            WelfarePromptHelper.getInstance().showAfterLogin(activity);
            new PackageMessageProtocol(activity, 0, 0, new PackageMessageCallback(activity)).postRequest();
        }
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
