package com.garnorio.ccsdk;

/**
 * 实名认证结果回调
 */
public interface SdkAuthenticationListener extends AuthenticationListener {

    void onAuthSuccess(SdkUser user);

    void onAuthProcessing(SdkUser user);

    void onAuthFail(String message);
}
