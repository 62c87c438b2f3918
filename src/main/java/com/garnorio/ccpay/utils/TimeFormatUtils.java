package com.garnorio.ccpay.utils;

/**
 * 倒计时显示
 */
public class TimeFormatUtils {

    /**
     * 剩余秒数显示为 天时分秒
     */
    public static String formatCountdown(long seconds) {
        return DateUtils2.formatDuration(Math.max(0, seconds));
    }
}
