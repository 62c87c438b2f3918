/*
 * Singleton dispatcher that forwards an id and a name to every registered AuthResultListener, in
 * registration order.
 */
package com.garnorio.ccpay.listener2;

/**
 * 验证结果分发器
 */

public class AuthResultDispatcher extends ListenerDispatcherBase {
    private static AuthResultDispatcher instance = null;

    /**
     * 获取实例
     */
    public static AuthResultDispatcher getInstance() {
        synchronized (AuthResultDispatcher.class) {
            if (instance == null) {
                instance = new AuthResultDispatcher();
            }
        }
        return instance;
    }

    /**
     * 调用方法回调监听
     */
    public void onAuthenticationResult(String id, String name) {
        // Both arguments pass through unchanged, and name arrives in the listener's tip parameter;
        // an entry that is not an AuthResultListener fails its cast, which is caught and printed.
        if (isNotNull(listeners)) {
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                try {
                    ((AuthResultListener) listeners.get(i)).onAuthenticationResult(id, name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
