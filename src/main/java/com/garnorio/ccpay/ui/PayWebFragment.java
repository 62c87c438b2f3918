package com.garnorio.ccpay.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.garnorio.ccpay.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class PayWebFragment extends WebViewFragment {
    PayResultListener payListener;

    @Override
    public void setUrl(String url) {
        super.setUrl(url);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        addJavascriptInterface(new WxPayBridge(this), "weixinPayListener");
    }

    @Override
    protected Map getHeaders() {
        Map<String, String > headers = new HashMap<String, String>();
        headers.put("Referer", "http://pay-referer.example");
        return headers;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        LogUtils.log(url);
        // Returning true stops the WebView from loading the scheme itself; if starting the
        // activity throws, the exception is caught and the link still counts as handled. Other
        // URLs return false and load in the page as usual.
        if (url != null && url.startsWith("weixin://")){
            try {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPageLoaded(WebView view, String url) {

    }

    public void setPayListener(PayResultListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public void releaseContent() {
        super.releaseContent();
        // Cleared so that results arriving after release are dropped by PayResultRunnable's null
        // check.
        payListener = null;
    }
}
