package com.garnorio.ccpay.app;

import android.view.WindowManager;

/**
 * 全屏（不显示状态栏）打开网页，地址取"url"
 */
public class FullScreenWebViewActivity extends WebViewActivity {

    @Override
    protected void initConfig() {
        super.initConfig();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
