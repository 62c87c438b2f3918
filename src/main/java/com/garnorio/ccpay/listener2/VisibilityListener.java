package com.garnorio.ccpay.listener2;

/**
 * 显示状态改变的监听
 */

public interface VisibilityListener {

    /**
     * 当显示或隐藏时调用
     */
    public void onVisibilityChanged(boolean visibility);
}
