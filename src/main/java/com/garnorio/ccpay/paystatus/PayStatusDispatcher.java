/*
 * Singleton dispatcher that calls onPayStatusChanged on each PayStatusListener registered through
 * the inherited addListener.
 */
package com.garnorio.ccpay.paystatus;

import com.garnorio.ccpay.listener2.ListenerDispatcherBase;

public class PayStatusDispatcher extends ListenerDispatcherBase {
    private static PayStatusDispatcher instance = null;

    /**
     * 获取实例
     */
    public static PayStatusDispatcher getInstance() {
        // Creates the instance at most once, under the class lock.
        synchronized (PayStatusDispatcher.class) {
            if (instance == null) {
                instance = new PayStatusDispatcher();
            }
        }
        return instance;
    }

    /**
     * 调用方法回调监听
     */
    public void onPayStatusChanged() {
        if (isNotNull(listeners)) {
            // Listeners are called in registration order, using a size read once; one listener's
            // exception is printed and the rest are still called.
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                try {
                    ((PayStatusListener) listeners.get(i)).onPayStatusChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
