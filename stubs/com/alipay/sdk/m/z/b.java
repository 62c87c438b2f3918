/*
 * Stand-in for the pay app SDK's connectivity helper (com.alipay.sdk.m.z.b), which can't be had
 * here; com/alipay/sdk/m/x/c.java calls its a(Object, Context): the active network of the device.
 */
package com.alipay.sdk.m.z;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
