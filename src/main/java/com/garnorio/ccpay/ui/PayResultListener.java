/*
 * Callback receiving the integer payment result reported by the pay web page.
 */
package com.garnorio.ccpay.ui;

public interface PayResultListener {

    /**
     * 支付结果
     */
    void onPayResult(int result);
}
