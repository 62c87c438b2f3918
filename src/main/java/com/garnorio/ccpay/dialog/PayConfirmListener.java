package com.garnorio.ccpay.dialog;

/**
 * 支付确认
 *
 */
public interface PayConfirmListener {
    /**
     * 确定支付
     */
    void onPay();
}
