/*
 * Singleton dispatcher that passes an icon click, with its mode and an SdkLoginListener, to every
 * registered IconClickListener in registration order.
 */
package com.garnorio.ccpay.listener2;

import com.garnorio.ccsdk.SdkLoginListener;

/**
 * 图标点击分发器
 */

public class IconClickDispatcher extends ListenerDispatcherBase {
    private static IconClickDispatcher instance = null;

    /**
     * 获取实例
     */
    public static IconClickDispatcher getInstance() {
        synchronized (IconClickDispatcher.class) {
            if (instance == null) {
                instance = new IconClickDispatcher();
            }
        }
        return instance;
    }

    /**
     * 调用方法回调监听
     */
    public void onFwIconClick(int mode, SdkLoginListener loginListener) {
        if (isNotNull(listeners)) {
            // mode and loginListener reach each listener unchanged, so all listeners share the
            // same loginListener object; an exception or failed cast is printed and the loop goes
            // on.
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                try {
                    ((IconClickListener) listeners.get(i)).onFwIconClick(mode, loginListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
