/*
 * Delivers a pay result to the fragment's listener, checking for null when it runs because
 * releaseContent may have cleared the listener in the meantime.
 */
package com.garnorio.ccpay.ui;

class PayResultRunnable implements Runnable {
    final WxPayBridge bridge;
    final int payResult;

    PayResultRunnable(WxPayBridge wxPayBridge, int payResult) {
        bridge = wxPayBridge;
        this.payResult = payResult;
    }

    @Override
    public void run() {
        if (bridge.owner.payListener != null) {
            bridge.owner.payListener.onPayResult(payResult);
        }

    }
}
