package com.garnorio.ccpay;

/**
 * 状态回调
 *
 */
public interface PageCallback {

    /**
     * 收到一键登录token；token为空表示失败，fromAuthPage表示失败来自已打开的授权页
     */
    void onTokenReceived(String token, boolean fromAuthPage);

    /**
     * 授权页已打开
     */
    void onAuthPageOpened();

    void onBackPressed();
}
