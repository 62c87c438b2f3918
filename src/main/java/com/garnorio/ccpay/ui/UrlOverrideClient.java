/*
 * Keeps every navigation inside the WebView of WebViewFragment2 and calls showContent on the
 * fragment each time a page finishes loading.
 */
package com.garnorio.ccpay.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideClient extends WebViewClient {
    final WebViewFragment2 fragment;

    UrlOverrideClient(WebViewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 使用你的WebView来打开网页，而不是使用默认浏览器
        fragment.mWebView.loadUrl(url);
        // Returning true tells WebView that this method handled the URL, because it already loaded
        // the URL into the same view.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.showContent();
    }
}
