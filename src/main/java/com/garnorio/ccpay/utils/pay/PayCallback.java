package com.garnorio.ccpay.utils.pay;

import com.garnorio.ccpay.utils.PayCallbackHolder;

/**
 * 支付结果回调; 与 PayCallbackHolder.PayCallback 是同一角色, 因此可以注册到 PayResultNotifier
 */
public interface PayCallback extends PayCallbackHolder.PayCallback {
}
