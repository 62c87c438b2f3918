/*
 * Static helpers that turn epoch milliseconds into date-time text and a count of seconds into a
 * Chinese day, hour, minute and second duration string.
 */
package com.garnorio.ccpay.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {
    /**
     * 返回日期时间字符串(yyyy-MM-dd HH:mm)
     */
    public static String formatDate(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timestamp));
    }


    /**
     * format true separates the date parts with dashes, false with dots; the time part is the same
     * in both.
     */
    public static String formatDateTime(long timestamp, boolean format) {
        if (format) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(timestamp));
        }
        return new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(timestamp));
    }

    /**
     * 格式化时间  天时分秒
     *
     * @param second 时间 秒
     */
    public static String formatDuration(long second) {
        // Worked example: 90061 seconds gives sec 1, min 1, hour 1 and day 1, so the result is
        // 1天01时01分01秒; hours wrap at 24 and the day count is not zero-padded.
        long sec = second % 60;
        long min = second / 60 % 60;
        long hour = second / 3600 % 24;
        long day = second / 3600 / 24;
        String ssec = sec > 9 ? String.valueOf(sec) : "0" + String.valueOf(sec);
        String smin = min > 9 ? String.valueOf(min) : "0" + String.valueOf(min);
        String shour = hour > 9 ? String.valueOf(hour) : "0" + String.valueOf(hour);
        String sday = day +"天";
        String shours = shour + "时";
        String smins = smin + "分";
        String ssecs = ssec + "秒";
        return sday + shours + smins + ssecs;
    }
}
