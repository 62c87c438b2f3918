/*
 * Singleton dispatcher that calls onAuthentication on each listener registered through the
 * inherited addListener, in registration order.
 */
package com.garnorio.ccpay.listener2;

/**
 * 验证的分发器
 */

public class AuthDispatcher extends ListenerDispatcherBase {
    private static AuthDispatcher instance = null;

    /**
     * 获取实例
     */
    public static AuthDispatcher getInstance() {
        synchronized (AuthDispatcher.class) {
            if (instance == null) {
                instance = new AuthDispatcher();
            }
        }
        return instance;
    }

    /**
     * 调用方法回调监听
     */
    public void onAuthentication() {
        if (isNotNull(listeners)) {
            // The size is read once before the loop; each entry is cast to AuthListener, and any
            // exception, a failed cast included, is printed so later listeners still run.
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                try {
                    ((AuthListener) listeners.get(i)).onAuthentication();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
