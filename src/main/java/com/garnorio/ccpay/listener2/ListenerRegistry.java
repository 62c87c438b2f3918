/*
 * Singleton list of MarkerListener objects; addListener skips duplicates by equals, and
 * removeListener takes out the first equal entry.
 */
package com.garnorio.ccpay.listener2;

import java.util.ArrayList;
import java.util.List;

/**
 * 持有各个监听器
 */
public class ListenerRegistry {

    private static ListenerRegistry instance;

    private List listeners;

    private ListenerRegistry() {
        listeners = new ArrayList();
    }

    public static ListenerRegistry getInstance() {
        synchronized (ListenerRegistry.class) {
            if (instance == null) {
                instance = new ListenerRegistry();
            }
        }
        return instance;
    }

    /**
     * 添加监听器
     */
    public void addListener(MarkerListener listener) {
        // contains uses equals, so a listener equal to one already held is ignored.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * 移除监听器
     */
    public void removeListener(MarkerListener listener) {
        listeners.remove(listener);
    }

}
