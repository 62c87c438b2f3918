package com.alipay.sdk.m.x;

import android.telephony.TelephonyManager;

/**
 * Stand-in for the pay app SDK's network-type class (com.alipay.sdk.m.x.h), which c.java uses:
 * the network kinds, and the mapping of a mobile subtype to its generation.
 */
public enum h {
    WIFI, NONE, G2, G3, G4, G5;

    /**
     * Generation of a mobile connection from its TelephonyManager subtype.
     */
    public static h a(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return G2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return G4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return G5;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return NONE;
            default:
                return G3;
        }
    }
}
