package com.garnorio.ccpay.utils;

import android.text.TextUtils;
import android.widget.EditText;

import com.garnorio.ccpay.sdk.SDK;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 社区发帖校验、计数与时间显示
 */
public class DateUtils3 {

    private static DateUtils3 instance;

    public static synchronized DateUtils3 getInstance() {
        if (instance == null) {
            instance = new DateUtils3();
        }
        return instance;
    }

    /**
     * 当前登录用户id
     */
    public String getUserId() {
        return SDK.getInstance().getUserId();
    }

    public static boolean checkTitle(EditText input) {
        return checkNotEmpty(input, "请输入标题~");
    }

    public static boolean checkContent(EditText input) {
        return checkNotEmpty(input, "请输入内容~");
    }

    private static boolean checkNotEmpty(EditText input, String notice) {
        if (TextUtils.isEmpty(input.getText().toString().trim())) {
            ToastUtils.showShortToast(input.getContext(), notice);
            return false;
        }
        return true;
    }

    /**
     * 超过上限显示为"上限+"
     */
    public static String formatCount(int count, int max) {
        return count > max ? max + "+" : String.valueOf(count);
    }

    /**
     * 刚刚 / N分钟前 / N小时前 / 日期（时间戳为毫秒）
     */
    public static String formatTime(long millis) {
        long passed = (System.currentTimeMillis() - millis) / 1000;
        if (passed < 60) {
            return "刚刚";
        }
        if (passed < 3600) {
            return passed / 60 + "分钟前";
        }
        if (passed < 24 * 3600) {
            return passed / 3600 + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
