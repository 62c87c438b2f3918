package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 订单支付状态
 */
public class OrderPaidBean {

    public OrderPaidBean(JSONObject object) {
    }
}
