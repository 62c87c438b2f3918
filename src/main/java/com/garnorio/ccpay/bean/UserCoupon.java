package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 下单时可选的代金券
 */
public class UserCoupon extends CouponBean {
    public String id;
    /**
     * 到期时间
     */
    public String expireTime;
    /**
     * 折扣
     */
    public String discount;
    /**
     * 是否可拆分使用
     */
    public boolean separable;

    public UserCoupon(JSONObject object) {
        super(object);
        id = object.optString("id");
        expireTime = object.optString("expireTime");
        discount = object.optString("discount");
        separable = object.optBoolean("separable");
    }
}
