package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 订单支付状态
 */
public class OrderPaidBean {
    /**
     * 是否已支付
     */
    public boolean paid;

    public OrderPaidBean(JSONObject object) {
        paid = object.optBoolean("paid");
    }
}
