package com.garnorio.ccpay.utils;

import android.content.Context;
import android.view.View;

/**
 * 视图加载
 */
public class ViewUtils {

    public static View inflate(Context context, int layoutId) {
        return LayoutUtils.inflate(context, layoutId);
    }
}
