package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 订单可用代金券列表的一项
 */
public class OrderCouponBean extends UserCoupon {

    public OrderCouponBean(JSONObject object) {
        super(object);
    }
}
