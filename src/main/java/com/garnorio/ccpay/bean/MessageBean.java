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
    /**
     * 订单号
     */
    public String transactionNo;
    /**
     * 商品名称
     */
    public String name;
    /**
     * 订单金额（money）
     */
    public double price;

    public MessageBean(JSONObject object) {
        // 服务器回复用 transactionNo，网页下单给的订单信息用 transaction_no
        transactionNo = object.optString("transactionNo", object.optString("transaction_no"));
        name = object.optString("name");
        price = object.optDouble("money", 0);
    }
}
