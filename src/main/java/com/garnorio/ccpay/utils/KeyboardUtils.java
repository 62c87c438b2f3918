package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.View;

/**
 * 软键盘隐藏
 */
public class KeyboardUtils {

    public static void hideSoftInput(Context context, View view) {
        KeyboardUtil.hideSoftInput(context, view);
    }
}
