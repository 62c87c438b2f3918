package com.garnorio.ccpay.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * 礼包/返利按钮的几种状态样式
 */
public class ButtonStyleUtils {

    private static final int RED = 0xffd33d3e;
    private static final int GREY = 0xffcacaca;

    private static void apply(View view, int background, int textColor) {
        view.setBackgroundColor(background);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        }
    }

    /** 可操作：红底白字 */
    public static void setActiveStyle(View view, Context context) {
        apply(view, RED, Color.WHITE);
    }

    /** 已预约：灰底白字 */
    public static void setBookedStyle(View view, Context context) {
        apply(view, GREY, Color.WHITE);
    }

    /** 复制：白底红字 */
    public static void setCopyStyle(View view, Context context) {
        apply(view, Color.WHITE, RED);
    }

    /** 不可用：灰底白字 */
    public static void setDisabledStyle(View view, Context context) {
        apply(view, GREY, Color.WHITE);
    }
}
