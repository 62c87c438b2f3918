/*
 * Stores the device-data collection switches for IMEI/IMSI and MAC as booleans in the private
 * "ccpay_collection_config" preferences file of the SDK application. The setters write
 * synchronously with commit().
 */
package com.garnorio.ccpay.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnorio.ccpay.sdk.SDK;

public class CCPayCollectionControl {

    /**
     * 是否收集sim卡imei和imsi数据
     */
    private final static String IMEI = "imeiAndImsi";
    /**
     * 是否收集mac地址数据
     */
    private final static String MAC = "mac";

    private static SharedPreferences getSharedPreferences() {
        Context context = SDK.getInstance().getApplication();
        return context.getSharedPreferences("ccpay_collection_config", Context.MODE_PRIVATE);
    }

    public static void setCollectionImeiAndImsiEnable(boolean enable) {
        getSharedPreferences().edit().putBoolean(IMEI, enable).commit();
    }

    public static void setCollectionMacEnable(boolean enable) {
        getSharedPreferences().edit().putBoolean(MAC, enable).commit();
    }

    public static boolean collectionImeiAndImsiEnable() {
        // Returns a constant false without consulting the preferences; collectionMacEnable does
        // the same.
        return false;
    }

    public static boolean collectionMacEnable() {
        return false;
    }

}
