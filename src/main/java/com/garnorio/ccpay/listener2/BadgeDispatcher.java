/*
 * Singleton dispatcher whose dispatchBadge calls onFWIconBadge on each registered BadgeListener,
 * in registration order.
 */
package com.garnorio.ccpay.listener2;

/**
 * Tips 分发器
 */

public class BadgeDispatcher extends ListenerDispatcherBase {
    private static BadgeDispatcher instance = null;

    /**
     * 获取实例
     */
    public static BadgeDispatcher getInstance() {
        synchronized (BadgeDispatcher.class) {
            if (instance == null) {
                instance = new BadgeDispatcher();
            }
        }
        return instance;
    }

    /**
     * 调用方法回调监听
     */
    public void dispatchBadge() {
        if (isNotNull(listeners)) {
            // The listener count is taken once before looping; an exception from one listener, a
            // failed cast included, is printed and does not stop the rest.
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                try {
                    ((BadgeListener) listeners.get(i)).onFWIconBadge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
