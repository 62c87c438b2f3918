package com.garnorio.ccpay.bean;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 用户的代金券
 */
public class CouponBean {
    /**
     * 面额
     */
    public double amount;
    /**
     * 券码
     */
    public String couponCode;
    /**
     * 最低使用金额
     */
    public String minimumAmount;
    /**
     * 适用游戏
     */
    public String packageTitle;
    /**
     * 使用限制（折扣比例）
     */
    public String useLimit;
    /**
     * 使用规则
     */
    public String useRule;
    /**
     * 是否已读
     */
    public boolean isRead;
    /**
     * 状态，2 为已过期
     */
    public int status;
    /**
     * 到期时间（毫秒）
     */
    public long time;

    public CouponBean(JSONObject object) {
        amount = object.optDouble("amount", 0);
        couponCode = object.optString("couponCode");
        minimumAmount = object.optString("minimumAmount");
        packageTitle = object.optString("packageTitle");
        useLimit = object.optString("useLimit");
        useRule = object.optString("useRule");
        isRead = object.optBoolean("isRead");
        status = object.optInt("status");
        time = object.optLong("time");
    }

    /**
     * 最低使用金额，空白时没有下限（0）
     */
    public double minimum() {
        return TextUtils.isEmpty(minimumAmount) ? 0D : Double.parseDouble(minimumAmount);
    }
}
