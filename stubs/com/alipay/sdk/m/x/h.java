/*
 * Stand-in for the pay app SDK's network-type class (com.alipay.sdk.m.x.h), which can't be had
 * here. It holds only what com/alipay/sdk/m/x/c.java calls: the types WIFI and NONE, and a(int),
 * the type of a mobile connection.
 */
package com.alipay.sdk.m.x;

public final class h {

    public static final h WIFI = new h();
    public static final h NONE = new h();

    private h() {
    }

    /**
     * The type of a mobile connection of the given TelephonyManager subtype.
     */
    public static h a(int subtype) {
        return new h();
    }
}
