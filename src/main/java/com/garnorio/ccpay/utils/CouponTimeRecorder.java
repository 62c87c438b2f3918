package com.garnorio.ccpay.utils;

import android.content.Context;

/**
 * 记录用户看过优惠券列表的时间
 */
public class CouponTimeRecorder {

    private static CouponTimeRecorder instance;

    public static CouponTimeRecorder getInstance() {
        synchronized (CouponTimeRecorder.class) {
            if (instance == null) {
                instance = new CouponTimeRecorder();
            }
        }
        return instance;
    }

    /**
     * 记录看过的时间
     */
    public void record(Context context, long time) {
        context.getSharedPreferences("ccsdk-coupon-time", Context.MODE_PRIVATE)
                .edit().putLong("key_coupon_seen_time", time).apply();
    }
}
