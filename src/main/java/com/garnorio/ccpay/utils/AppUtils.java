package com.garnorio.ccpay.utils;

import android.content.Context;

/**
 * 宿主应用信息
 */
public class AppUtils {

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
