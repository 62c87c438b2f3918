package com.garnorio.ccpay.utils;

import android.os.Handler;

/**
 * Handler 的空安全操作
 */
public class HandlerUtils {

    public static void postRunnable(Handler handler, Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.post(runnable);
        }
    }

    public static void postRunnableDelayed(Handler handler, Runnable runnable, long delayMillis) {
        if (handler != null && runnable != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public static void postDelayed(Handler handler, Runnable runnable, long delayMillis) {
        postRunnableDelayed(handler, runnable, delayMillis);
    }

    public static void removeAll(Handler handler) {
        removeAllCallbacks(handler);
    }

    public static void removeAllCallbacks(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static void sendEmptyMessageDelayed(Handler handler, int what, long delayMillis) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }
}
