package com.garnorio.ccpay.utils.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：ANDROID_ID，取不到时生成一个并保存
 */
public class DeviceIdProvider {

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences("ccpay_device_id", Context.MODE_PRIVATE);
        String saved = prefs.getString("uuid", "");
        if (TextUtils.isEmpty(saved)) {
            saved = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", saved).apply();
        }
        return saved;
    }
}
