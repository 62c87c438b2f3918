/*
 * Receives pay results from page scripts and hands each one to the fragment's post queue instead
 * of calling the listener on the JavaScript bridge thread.
 */
package com.garnorio.ccpay.ui;

import android.webkit.JavascriptInterface;

import com.garnorio.ccpay.js.WxPayJs;

class WxPayBridge extends WxPayJs {
    final PayWebFragment owner;

    WxPayBridge(PayWebFragment payWebFragment) {
        owner = payWebFragment;
    }

    @Override
    @JavascriptInterface
    public void onPayResult(int payResult) {
        owner.post(new PayResultRunnable(this, payResult));
    }

}
