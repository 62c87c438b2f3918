package com.garnorio.ccpay.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.pay.sdk.lion.R;

/**
 * 一条系统消息的页面：标题和消息链接的网页
 */
public class SystemMsgItemActivity extends BaseTitleFragmentActivity {

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_webview;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        setTitle(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.lion_layout_webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
