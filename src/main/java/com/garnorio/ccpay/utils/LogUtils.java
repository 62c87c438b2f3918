package com.garnorio.ccpay.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {

    private static final String TAG = "CCPaySdk";

    public static void log(Object... objects) {
        logAll(objects);
    }

    public static void logAll(Object[] objects) {
        StringBuilder builder = new StringBuilder();
        if (objects != null) {
            for (Object object : objects) {
                builder.append(object).append(' ');
            }
        }
        Log.i(TAG, builder.toString());
    }

    public static void debug(String text) {
        Log.d(TAG, String.valueOf(text));
    }

    public static void logText(String text) {
        Log.i(TAG, String.valueOf(text));
    }

    public static void print(String tag, String... texts) {
        StringBuilder builder = new StringBuilder();
        for (String text : texts) {
            builder.append(text);
        }
        Log.i(tag, builder.toString());
    }
}
