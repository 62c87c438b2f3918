/*
 * Singleton dispatcher that calls onEvent on each listener registered through the inherited
 * addListener, in registration order.
 */
package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.listener.VoidListener;

/**
 * SDK事件分发器
 */
public class SdkEventDispatcher extends ListenerDispatcherBase {
    private static SdkEventDispatcher instance = null;

    /**
     * 获取实例
     */
    public static SdkEventDispatcher getInstance() {
        synchronized (SdkEventDispatcher.class) {
            if (instance == null) {
                instance = new SdkEventDispatcher();
            }
        }
        return instance;
    }

    /**
     * 回调事件
     */
    public void onSdkEvent() {
        if (isNotNull(listeners)) {
            // Entries are cast to VoidListener from the listener package, not to this package's
            // EventListener, so only VoidListener objects are notified; others fail the cast,
            // which is caught and printed.
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                try {
                    ((VoidListener) listeners.get(i)).onEvent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
