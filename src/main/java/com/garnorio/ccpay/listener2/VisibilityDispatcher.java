/*
 * Singleton dispatcher that forwards a shown-or-hidden flag to every registered
 * VisibilityListener, in registration order.
 */
package com.garnorio.ccpay.listener2;

/**
 * 显示状态变化的分发器
 */

public class VisibilityDispatcher extends ListenerDispatcherBase {
    private static VisibilityDispatcher instance = null;

    /**
     * 获取实例
     */
    public static VisibilityDispatcher getInstance() {
        synchronized (VisibilityDispatcher.class) {
            if (instance == null) {
                instance = new VisibilityDispatcher();
            }
        }
        return instance;
    }

    /**
     * 调用方法回调监听
     */
    public void onVisibilityChanged(boolean visibility) {
        if (isNotNull(listeners)) {
            // The same boolean goes to every listener; an exception or failed cast from one is
            // printed and the loop carries on.
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                try {
                    ((VisibilityListener) listeners.get(i)).onVisibilityChanged(visibility);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
