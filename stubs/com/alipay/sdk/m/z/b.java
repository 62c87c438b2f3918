package com.alipay.sdk.m.z;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the pay app SDK's connectivity helper (com.alipay.sdk.m.z.b), which c.java uses:
 * the active network of the device.
 */
public class b {

    /**
     * The active network, or null without one; the first argument (a tracing context in the SDK)
     * is not used.
     */
    public static NetworkInfo a(Object trace, Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
