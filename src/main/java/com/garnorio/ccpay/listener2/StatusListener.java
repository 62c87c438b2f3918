package com.garnorio.ccpay.listener2;

/**
 * 状态改变的监听器
 */

public interface StatusListener {

    /**
     * 状态改变的监听
     */
    public void onStatusChanged();
}
