package com.garnorio.ccpay;

/**
 * 状态回调
 *
 */
public interface StateCallback {


    /**
     * 授权页主按钮（关闭）
     */
    public void onPrimaryClick();

    /**
     * 授权页次按钮（忘记密码）
     */
    public void onSecondaryClick();

    /**
     * 授权页自定义控件（使用其他手机号）
     */
    public void onCustomViewClick();
}
