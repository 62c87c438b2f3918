/*
 * Singleton holding PayCallback objects, of which only the most recently added one receives each
 * payment result.
 */
package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.utils.PayCallbackHolder.PayCallback;

import java.util.ArrayList;
import java.util.List;

public class PayResultManager {

    protected static PayResultManager instance = null;
    private List<PayCallback> listeners;

    protected PayResultManager() {
        listeners = new ArrayList();
    }

    /**
     * 获取实例
     */
    public static PayResultManager getInstance() {
        synchronized (PayResultManager.class) {
            if (instance == null) {
                instance = new PayResultManager();
            }
        }
        return instance;
    }

    /**
     * 添加监听器
     */
    public void addListener(PayCallback listener) {
        // A callback already present is not moved to the end: if A and then B are added and A is
        // added again, B still gets the results.
        if (listeners.contains(listener))
            return;
        listeners.add(listener);
    }

    /**
     * 移除监听器
     */
    public void removeListener(PayCallback listener) {
        listeners.remove(listener);
    }

    /**
     * 回调监听事件,只回调最后加入进来的监听
     */
    public void onPayResult(int payResult) {

        // 监听器如果空了,就不去处理回调事件了
        if (listeners.size() > 0) {
            // Only the last entry is called; after B is removed, A receives the next result. An
            // exception from the callback is caught and discarded, and with no listeners the
            // result is dropped.
            try {
                listeners.get(listeners.size() - 1).onPayResult(payResult);
            } catch (Exception e) {
            }
        }
    }

}
