package com.garnorio.ccpay.app.user;

/**
 * 实名认证页面（请求码 1296）：与防沉迷实名认证页面相同
 */
public class UserAuthActivity extends UserAntiAddictSystemActivity {
}
