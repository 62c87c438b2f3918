package com.garnorio.ccpay.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化（时间戳为毫秒）
 */
public class DateUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /**
     * 返回日期(yyyy-MM-dd)
     */
    public static String formatDay(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static boolean isToday(long millis) {
        return formatDay(millis).equals(formatDay(System.currentTimeMillis()));
    }

    /**
     * 返回日期(yyyy-MM-dd)：返利表单把它当作日期提交，按 yyyy-MM-dd 校验
     */
    public static String formatDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 返回日期时间(yyyy-MM-dd HH:mm)
     */
    public static String formatDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * 返回日期时间(yyyy.MM.dd HH:mm)
     */
    public static String formatTime(long millis) {
        return format("yyyy.MM.dd HH:mm", millis);
    }

    /**
     * 礼包可使用时间(MM月dd日 HH:mm)
     */
    public static String formatUseTime(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    /**
     * 礼包预约提示的开放时间(MM月dd日 HH:mm)
     */
    public static String formatBookingTime(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }

    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * 文本是否是符合格式的真实日期
     */
    public static boolean isValidDate(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
