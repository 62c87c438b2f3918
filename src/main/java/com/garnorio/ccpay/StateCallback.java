package com.garnorio.ccpay;

/**
 * 状态回调
 *
 */
public interface StateCallback {


    /**
     * 载入中
     */
    public void onLoading();

    /**
     * 加载完成后
     */
    public void onLoaded();

    /**
     * 加载失败后
     */
    public void onError();
}
