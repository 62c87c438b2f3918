package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.listener2.AuthResultDispatcher;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkAuthenticationListener;
import com.garnorio.ccsdk.SdkUser;

/**
 * 海外实名认证页面的认证结果，转给认证结果的监听
 */
class UserOverSeasAntiAddictSystemAuthListener implements SdkAuthenticationListener {

    final UserOverSeasAntiAddictSystemActivity activity;

    UserOverSeasAntiAddictSystemAuthListener(UserOverSeasAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthSuccess(SdkUser user) {
        AuthResultDispatcher.getInstance().onAuthenticationResult(SDK.getInstance().getEntityAuthBean().userAuthStatus, "");
    }

    @Override
    public void onAuthProcessing(SdkUser user) {
        AuthResultDispatcher.getInstance().onAuthenticationResult("auth_ing", "");
    }

    @Override
    public void onAuthFail(String msg) {
        AuthResultDispatcher.getInstance().onAuthenticationResult("auth_fail", msg);
    }
}
