package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 可领取或购买的代金券礼包
 */
public class Coupon {
    /**
     * 状态：已领取
     */
    public final static int STATE_ACQUIRED = 1;

    public String id;
    /**
     * 适用游戏
     */
    public String packageTitle;
    /**
     * 面值
     */
    public String faceValue;
    /**
     * 最多可使用次数
     */
    public int maxUseCount;
    /**
     * 有效期说明
     */
    public String validTimeText;
    /**
     * 是否隐藏拆分使用提示
     */
    public boolean splitUseHidden;
    /**
     * 价格，不大于 0 为免费领取
     */
    public double price;
    /**
     * 剩余数量
     */
    public int count;
    /**
     * 状态，1 为已领取
     */
    public int state;
    /**
     * 剩余有效时间（毫秒）
     */
    public long remainMillis;
    /**
     * 显示倒计时的控件
     */
    public WeakReference countdownRef;

    public Coupon(JSONObject object) {
        id = object.optString("id");
        packageTitle = object.optString("packageTitle");
        faceValue = object.optString("faceValue");
        maxUseCount = object.optInt("maxUseCount");
        validTimeText = object.optString("validTimeText");
        splitUseHidden = object.optBoolean("splitUseHidden");
        price = object.optDouble("price", 0);
        count = object.optInt("count");
        state = object.optInt("state");
        remainMillis = object.optLong("remainMillis");
    }

    public boolean isAcquired() {
        return state == STATE_ACQUIRED;
    }

    /**
     * 是否还在有效期内
     */
    public boolean isAvailable() {
        return remainMillis > 0;
    }
}
