package com.garnorio.ccpay.network.protocols;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Service settings from the SDK config reply (v4.sdkUser.getConfig), kept in the preferences
 * file "ServiceConfig"; each accessor has a default until the first config arrives.
 */
public class ServiceConfig {

    private static final String PREFS = "ServiceConfig";
    private static final String KEY_CONFIG = "config";

    /** Stores the config reply's results. */
    public static void save(Context context, JSONObject results) {
        prefs(context).edit().putString(KEY_CONFIG, results.toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static JSONObject config(Context context) {
        try {
            return new JSONObject(prefs(context).getString(KEY_CONFIG, "{}"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private static String get(Context context, String key, String def) {
        return config(context).optString(key, def);
    }

    public static int getHeartBeatIntervalSeconds(Context context) {
        return config(context).optInt("heartBeatInterval", 60);
    }

    public static int getOfflineIntervalSeconds(Context context) {
        return config(context).optInt("offlineInterval", 300);
    }

    public static boolean needCheckPhone(Context context) {
        return config(context).optBoolean("needCheckPhone", false);
    }

    public static String getWelfareCardBuyUrl(Context context) {
        return get(context, "welfareCardBuyUrl", "https://h5.example/welfare/card/buy.html");
    }

    public static String getMarketDownloadUrl(Context context) {
        return get(context, "marketDownloadUrl", "https://h5.example/market/download.html");
    }

    public static String getNoticeLinkText(Context context) {
        return get(context, "noticeLinkText", "联系客服");
    }

    public static String getDefaultContact(Context context) {
        return getDefaultServiceQQ(context);
    }

    /** The configured service contact: the service QQ. */
    public static String getContact(Context context) {
        return getServiceQQ(context);
    }

    public static String getPreferredContact(Context context) {
        return get(context, "preferredContact", getContact(context));
    }

    public static String getPreferredContactUrl(Context context) {
        return get(context, "preferredContactUrl", getServiceQQUrl(context));
    }

    public static String getServiceContact(Context context) {
        return get(context, "serviceContact", getContact(context));
    }

    public static String getDefaultServiceQQ(Context context) {
        return "800000000";
    }

    public static String getServiceQQ(Context context) {
        return get(context, "serviceQQ", getDefaultServiceQQ(context));
    }

    public static String getServiceQq(Context context) {
        return getServiceQQ(context);
    }

    public static String getServiceQQUrl(Context context) {
        return get(context, "serviceQQUrl", "https://h5.example/service/qq?uin=" + getServiceQQ(context));
    }
}
