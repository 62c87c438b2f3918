package com.garnorio.ccpay.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtils {

    /**
     * 系统界面名称（厂商定制系统的显示版本）
     */
    public static String getSystemUiName() {
        return Build.DISPLAY;
    }
}
