package com.garnorio.ccpay;

import com.garnorio.ccsdk.SdkUser;

/**
 * 登录状态监听
 *
 */
public interface LoginCallback {

    /**
     * 成功
     */
    void onLoginSuccess(SdkUser user);

    /**
     * 登录取消
     */
    void onLoginCancel();

    /**
     * 登录失败
     */
    void onLoginFailed();

    /**
     * 返回
     */
    void onBackPressed();

    /**
     * 登录开始
     */
    void onLoginStart();

    /**
     * 登录结束
     */
    void onLoginFinish();
}
