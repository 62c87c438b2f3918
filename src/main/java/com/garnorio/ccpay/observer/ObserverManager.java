package com.garnorio.ccpay.observer;

import com.garnorio.ccpay.listener2.ListenerDispatcherBase;

/**
 * 页面观察者的登记: 页面创建时登记, 销毁时移除
 */
public class ObserverManager extends ListenerDispatcherBase {

    private static ObserverManager instance;

    public static ObserverManager getInstance() {
        synchronized (ObserverManager.class) {
            if (instance == null) {
                instance = new ObserverManager();
            }
        }
        return instance;
    }

    public void register(Object observer) {
        addListener(observer);
    }

    public void unregister(Object observer) {
        removeListener(observer);
    }
}
