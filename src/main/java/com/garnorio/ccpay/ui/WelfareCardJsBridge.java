/*
 * Lets a page in a WebViewFragment open a welfare card order screen. JavaScript calls
 * startWelfareCardOrderInfo with an order id and order info; both are logged and then passed, with
 * the fragment's activity, to WelfareCardStarter.startOrderInfo.
 */
package com.garnorio.ccpay.ui;

import android.webkit.JavascriptInterface;

import com.garnorio.ccpay.js.CcPayWelfareCardJs;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.PayCallbackHolder.WelfareCardStarter;

/**
 * WebView和JS交互的类
 */
class WelfareCardJsBridge extends CcPayWelfareCardJs {

    final WebViewFragment dialog;

    WelfareCardJsBridge(WebViewFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    @JavascriptInterface
    public void startWelfareCardOrderInfo(String orderId, String orderInfo) {
        LogUtils.log("Logger", "startWelfareCardOrderInfo", orderId, orderInfo);
        WelfareCardStarter.startOrderInfo(dialog.activity, orderId, orderInfo);
    }
}
