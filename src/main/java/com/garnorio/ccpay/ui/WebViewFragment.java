package com.garnorio.ccpay.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garnorio.ccpay.dialog.CommonDialog;
import com.garnorio.ccpay.dialog.DialogBuilder;
import com.garnorio.ccpay.fragment.base.LoadingFragment;
import com.garnorio.ccpay.js.CCPayOrderJs;
import com.garnorio.ccpay.js.CcPlayJs;
import com.garnorio.pay.sdk.lion.R;

import java.util.Map;

/**
 * 网页：加载{@link #setUrl(String)}的地址，加载完成前显示加载中
 * <p>
 * 页面可调用的JS对象：ccplay(钱包基础)、ccpayOrder(订单)、ccpayWelfareCard(福利卡下单)
 */
public class WebViewFragment extends LoadingFragment {

    protected WebView mWebView;

    protected WebSettings webSettings;

    protected String url;

    /** 页面发起的下载任务，-1表示没有 */
    long downloadId = -1;

    private CommonDialog jsDialog;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_webview;
    }

    @Override
    protected int getLoadingLayoutId() {
        return R.id.lion_layout_webview;
    }

    @Override
    protected void initViews(View rootView) {
        mWebView = (WebView) rootView.findViewById(R.id.lion_layout_webview);
        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebPageClient(this));
        mWebView.setWebChromeClient(new JsDialogChromeClient(this));
        addJavascriptInterface(new CcPlayJs(), "ccplay");
        addJavascriptInterface(new CCPayOrderJs(), "ccpayOrder");
        WelfareCardJsBridge welfareCard = new WelfareCardJsBridge(this);
        addJavascriptInterface(welfareCard, "ccpayWelfareCard");
        mWebView.setDownloadListener(new DownloadTask(welfareCard));
    }

    public void addJavascriptInterface(Object bridge, String name) {
        if (mWebView != null) {
            mWebView.addJavascriptInterface(bridge, name);
        }
    }

    @Override
    protected void loadData(Context context) {
        if (mWebView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Map headers = getHeaders();
        if (headers == null) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(url, headers);
        }
    }

    /**
     * 加载页面时附带的请求头，null为不带
     */
    protected Map getHeaders() {
        return null;
    }

    /**
     * 网页内的跳转：http(s)留在本页，其它协议交给系统
     *
     * @return 是否已处理（不再由WebView加载）
     */
    public boolean shouldOverrideUrl(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void onPageLoaded(WebView view, String url) {
        showContent();
    }

    /**
     * 网页有上一页时先回退
     */
    @Override
    public boolean handleBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.handleBackPressed();
    }

    /**
     * 网页的alert/confirm
     *
     * @param withCancel confirm才有取消键
     */
    final void showJsDialog(String message, JsResult result, boolean withCancel) {
        dismissDialog();
        if (isFinishing()) {
            result.cancel();
            return;
        }
        jsDialog = new DialogBuilder(activity)
                .setMessage(message)
                .setPositiveText(getString(R.string.lion_dlg_sure))
                .setNegativeText(getString(R.string.lion_dlg_cancel))
                .setShowCloseButton(!withCancel)
                .setCancelable(false)
                .setHasNegativeButton(false)
                .setPositiveListener(new ConfirmClickListener(this, result))
                .setNegativeListener(new CancelClickListener(this, result))
                .build();
        jsDialog.show();
    }

    final void dismissDialog() {
        if (jsDialog != null) {
            jsDialog.dismiss();
            jsDialog = null;
        }
    }

    @Override
    protected void releaseContent() {
        dismissDialog();
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        webSettings = null;
    }
}
