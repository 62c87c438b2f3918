/*
 * Fetches the device id from DeviceIdProvider, printing and swallowing any exception so callers
 * get an empty string instead of a failure.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;

import com.garnorio.ccpay.utils.device.DeviceIdProvider;

/**
 * 设备ID获取
 */
public class DeviceIdUtils {
    public static String getDeviceId(final Context context) {
        String mDeviceId = "";
        try {
            mDeviceId = DeviceIdProvider.getDeviceId(context);
        }catch (Exception e){
            e.printStackTrace();
        }
        return mDeviceId;
    }
}
