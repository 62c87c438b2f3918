/*
 * Callback for an event that carries no data, fired through onEvent.
 */
package com.garnorio.ccpay.listener;

public interface VoidListener {

    /**
     * 触发监听事件
     */
    public void onEvent();
}
