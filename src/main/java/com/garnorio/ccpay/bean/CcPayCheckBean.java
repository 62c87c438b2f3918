package com.garnorio.ccpay.bean;

/**
 * 余额支付前的检查信息
 */
public class CcPayCheckBean {
    /**
     * 余额
     */
    public double balance;
    /**
     * 订单金额
     */
    public double price;
    /**
     * 订单名称
     */
    public String orderName;

    public CcPayCheckBean() {
    }
}
