package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 下单返回的订单信息
 */
public class MessageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 是否为代金券订单
     */
    public boolean isCouponOrder;

    public MessageBean(JSONObject object) {
    }
}
