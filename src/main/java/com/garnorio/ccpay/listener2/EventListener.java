package com.garnorio.ccpay.listener2;

/**
 * 事件监听
 */
public interface EventListener {

    /**
     * 触发监听事件
     */
    public void onEvent();
}
