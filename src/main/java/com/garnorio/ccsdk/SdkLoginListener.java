package com.garnorio.ccsdk;

/**
 * 登录结果回调（游戏实现）
 */
public interface SdkLoginListener {

    void onLoginSuccess(SdkUser user);

    void onLoginCancel();

    void onLoginFail(String message);
}
