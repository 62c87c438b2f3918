/*
 * Singleton map from a Context to the ContextListener objects registered for it. addListener
 * builds each per-context list on first use. onContextDestroyed notifies that list newest first,
 * then clears it and drops the map entry, so listeners must be added again for a later
 * registration.
 */
package com.garnorio.ccpay.listener2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通过 HashMap 将监听器与 Context 直接联系起来
 */
public class ContextListenerRegistry {

    private static ContextListenerRegistry instance = null;

    /**
     * Raw HashMap whose values are Lists of ContextListener, keyed by the Context passed to
     * addListener.
     */
    private HashMap contextListeners;

    private ContextListenerRegistry() {
        contextListeners = new HashMap();
    }

    public static ContextListenerRegistry getInstance() {
        synchronized (ContextListenerRegistry.class) {
            if (instance == null) {
                instance = new ContextListenerRegistry();
            }
        }
        return instance;
    }

    /**
     * 添加监听器
     */
    public void addListener(Context context, ContextListener listener) {

        //先拿到对应这个 Context 的监听器列表
        List listeners = (List) contextListeners.get(context);
        if (listeners == null) {
            // 如果空对象,那么添加新的列表上去
            listeners = new ArrayList();
            // The new list is stored before the listener is added, so later calls for the same
            // context reuse it.
            contextListeners.put(context, listeners);
        }

        // 针对对应的列表添加监听器
        if (listeners.contains(listener)) {
            // already added
            return;
        }

        // Reached only when the listener is not already in this context's list by equals.
        listeners.add(listener);
    }

    /**
     * 通知并移除对应 Context 的全部监听器
     */
    public void onContextDestroyed(Context context) {
        List listeners = (List) contextListeners.get(context);
        if (listeners != null) {
            // Counting down calls the most recently added listener first; an exception from one is
            // printed and the rest still run.
            for (int i = listeners.size() - 1; i >= 0; --i) {
                try {
                    ((ContextListener) listeners.get(i)).onActivityDestroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            listeners.clear();
        }
        // Also harmless for a context that was never registered, where the lookup returned null
        // and this call changes nothing.
        contextListeners.remove(context);
    }

}
