package com.garnorio.ccpay.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页的alert/confirm用SDK的对话框显示
 */
class JsDialogChromeClient extends WebChromeClient {
    final WebViewFragment fragment;

    JsDialogChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        fragment.showJsDialog(message, result, false);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        fragment.showJsDialog(message, result, true);
        return true;
    }
}
