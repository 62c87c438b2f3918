package com.garnorio.ccpay.widget.floating;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnorio.ccpay.utils.DisplayUtils;

/**
 * 浮窗最后停留的位置
 */
public class FWDataUtils {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("lion_fw_location", Context.MODE_PRIVATE);
    }

    /**
     * 没有记录时在屏幕左边三分之一高度处
     */
    public static int[] getLocation(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return new int[]{preferences.getInt("x", 0),
                preferences.getInt("y", DisplayUtils.getScreenHeight(context) / 3)};
    }

    public static void saveLocation(Context context, int x, int y) {
        getPreferences(context).edit().putInt("x", x).putInt("y", y).apply();
    }
}
