/*
 * Singleton dispatcher that forwards two kinds of position events, location changes and auto-hide,
 * to every registered LocationListener in registration order.
 */
package com.garnorio.ccpay.listener2;

/**
 * 位置变化分发器
 */

public class LocationDispatcher extends ListenerDispatcherBase {
    private static LocationDispatcher instance = null;

    /**
     * 获取实例
     */
    public static LocationDispatcher getInstance() {
        synchronized (LocationDispatcher.class) {
            if (instance == null) {
                instance = new LocationDispatcher();
            }
        }
        return instance;
    }

    /**
     * 调用方法回调监听
     */
    public void onFWLocationChanged(float startX, float startY, int offsetX, int offsetY, boolean performAutoAdjust) {
        // Arguments pass through positionally, so offsetX and offsetY arrive in the listener's
        // maxX and maxY parameters; a failing listener is printed and skipped.
        if (isNotNull(listeners)) {
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                try {
                    ((LocationListener) listeners.get(i)).onFWLocationChanged(startX, startY, offsetX, offsetY, performAutoAdjust);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 调用方法回调监听
     */
    public void onAutoHide(int start, int rest, int offsetX, int offsetY, boolean startRandom) {
        // Same pattern as above: the count is taken once, each call runs in its own try, and all
        // five arguments are forwarded unchanged.
        if (isNotNull(listeners)) {
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                try {
                    ((LocationListener) listeners.get(i)).onAutoHide(start, rest, offsetX, offsetY, startRandom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
