/*
 * Persists one transaction number under the key pay_tn in the default shared preferences; setPayTn
 * commits synchronously and getPayTn returns an empty string when nothing was stored.
 */
package com.garnorio.ccpay.utils;

import android.content.Context;

/**
 * 存储充值订单的交易号
 */
public class PayTnStore {

    /**
     * 获取当前充值订单的交易号
     */
    public static final String getPayTn(Context context) {
        PreferenceHelper prefs = new PreferenceHelper(context);
        return prefs.getString("pay_tn", "");
    }

    /**
     * 设置交易号
     */
    public static final void setPayTn(Context context, String tn) {
        PreferenceHelper prefs = new PreferenceHelper(context);
        prefs.putStringAndCommit("pay_tn", tn);
    }


}
