/*
 * Singleton dispatcher that calls onEvent on every registered EventListener, in the order the
 * listeners were added.
 */
package com.garnorio.ccpay.listener2;

/**
 * 事件分发器
 */
public class EventDispatcher extends ListenerDispatcherBase {
    private static EventDispatcher instance = null;

    /**
     * 获取实例
     */
    public static EventDispatcher getInstance() {
        synchronized (EventDispatcher.class) {
            if (instance == null) {
                instance = new EventDispatcher();
            }
        }
        return instance;
    }

    /**
     * 回调事件
     */
    public void onEvent() {
        if (isNotNull(listeners)) {
            // The size is captured before the loop; each cast and callback sits in its own try, so
            // a failing listener is printed and skipped.
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                try {
                    ((EventListener) listeners.get(i)).onEvent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
