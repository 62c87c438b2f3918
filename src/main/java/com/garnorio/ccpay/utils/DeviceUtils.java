package com.garnorio.ccpay.utils;

import android.content.Context;

/**
 * 设备编号（图形验证码请求用）
 */
public class DeviceUtils {

    private static DeviceUtils instance;
    private final Context mContext;

    private DeviceUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DeviceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUtils(context);
        }
        return instance;
    }

    public String getDeviceNo() {
        return DeviceIdUtils.getDeviceId(mContext);
    }
}
