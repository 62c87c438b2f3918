package com.garnorio.ccpay.dialog;

/**
 * 手机号登录框（DlgPhoneLogin）的回调
 */
public interface PhoneLoginListener {

    /** 使用token登录 */
    void loginByToken(String username, String token, String type, String phone);

    /** 手机号和验证码登录 */
    void onLogin(String phone, String code);

    /** 关闭 */
    void onClose();

    /** 忘记密码 */
    void onForgotPassword();

    /** 快速注册 */
    void onRegister();

    /** 其他方式（账号）登录 */
    void onOtherLogin();

    /** 市场应用快速认证登录 */
    void onQuickAuth();

    /** 对话框消失且不是因为去了其他登录方式 */
    void onDismiss();
}
