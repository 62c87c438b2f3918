package com.garnorio.ccpay.paystatus;

/**
 * 支付状态变动的监听器
 */
public interface PayStatusListener {

    /**
     * 支付状态监听
     */
    public void onPayStatusChanged();
}
