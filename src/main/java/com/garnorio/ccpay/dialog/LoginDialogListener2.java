package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccsdk.SdkUser;

/**
 * 登录界面监听器
 */
public interface LoginDialogListener2 extends DialogInterface.OnDismissListener {

    /**
     * 返回登录
     */
    void onBackToLogin();

    /**
     * 取消登录
     */
    void onCancelLogin();

    /**
     * 登录成功
     *
     * @param user
     */
    void onLoginSucceeded(SdkUser user);

    /**
     * 点击注册账户
     */
    void onRegisterClick();

    /**
     * 隐藏加载对话框
     */
    void dismissLoading();

    /**
     * 登录失败
     *  @param errorCode
     * @param message
     */
    void onLoginError(String errorCode, String message);

    /**
     * 登录相关提示
     *
     * @param resultType
     * @param message
     */
    void onLoginNotice(String resultType, String message);

    /**
     *
     * 闪验登录
     */
    void loginByToken(String token, String userId, String ap, String phone);

    /**
     * 显示加载对话框
     *
     */
    void showLoading();
}
