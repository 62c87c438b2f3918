package com.alipay.sdk.m.x;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * 设备信息
 *
 */
public class c {
    /**
     * Shared instance, created lazily by b(Context); the check-then-assign is not synchronized.
     */
    public static c b_3;
    public static final String a = "00:00:00:00:00:00";

    /**
     * The context is not kept, so every device value below is a fixed placeholder.
     */
    public c(Context context) {
    }

    /**
     * Returns the shared instance; the context only matters on the first call, later calls ignore
     * it.
     */
    public static c b(Context context) {
        if (b_3 == null) {
            b_3 = new c(context);
        }

        return b_3;
    }

    public String b() {

        return "000000000000000";
    }

    public String d() {
        return a;
    }

    public String c() {

        return "000000000000000";
    }

    /**
     * Joins b() and c() with "|"; an empty c() is replaced by fifteen zeros, so the result is
     * always "000000000000000|000000000000000".
     */
    public String a() {
        String deviceId = b();
        StringBuilder sb = new StringBuilder(deviceId);
        sb.append("|");
        String imei = c();
        if (TextUtils.isEmpty(imei)) {
            sb.append("000000000000000");
        } else {
            sb.append(imei);
        }
        return sb.toString();
    }

    /**
     * Returns "" for a null context or when reading the configuration throws.
     */
    public static String c(Context context) {
        String locale = "";
        if (context == null) {
            return locale;
        }

        try {
            locale = context.getResources().getConfiguration().locale
                    .toString();
        } catch (Throwable t) {
        }

        return locale;
    }

    /**
     * Takes the first 8 characters of a(), which here is always "00000000".
     */
    public static String a(Context context) {
        return b(context).a().substring(0, 8);
    }

    /**
     * Any failure while reading the network state is treated as no network.
     */
    public static h d(Context context) {

        try {
            NetworkInfo ni = com.alipay.sdk.m.z.b.a(
                    null, context
            );

            // Mobile connections map their subtype through h.a; anything that is neither mobile
            // nor Wi-Fi gives NONE.
            if (ni != null && ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                return h.a(ni.getSubtype());
            } else if (ni != null
                    && ni.getType() == ConnectivityManager.TYPE_WIFI) {
                return h.WIFI;
            } else {
                return h.NONE;
            }
        } catch (Exception ex) {
        }

        return h.NONE;
    }
}
