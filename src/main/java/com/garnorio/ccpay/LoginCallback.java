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
     * 登录失败（未取到本机号码），改用其他登录方式
     */
    void onLoginFailed();

    /**
     * 返回
     */
    void onBackPressed();

    /**
     * 授权页已打开
     */
    void onAuthPageOpenFinished();

    /**
     * 授权页的关闭按钮
     */
    void onPrimaryClick();

    /**
     * 授权页的忘记密码按钮
     */
    void onSecondaryClick();

    /**
     * 一键登录弹窗的关闭按钮，同授权页的关闭
     */
    default void onClose() {
        onPrimaryClick();
    }

    /**
     * 一键登录弹窗的忘记密码，同授权页的忘记密码
     */
    default void onForgotPassword() {
        onSecondaryClick();
    }
}
