package com.garnorio.ccpay.app;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.ui.WebViewFragment;
import com.garnorio.pay.sdk.lion.R;

/**
 * 网页：标题取"title"，地址取"url"
 */
public class WebViewActivity extends BaseTitleFragmentActivity {

    private WebViewFragment webFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_framelayout;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {

    }

    @Override
    protected void initData() {
        setTitle(getIntent().getStringExtra("title"));
        webFragment = new WebViewFragment();
        webFragment.setUrl(getIntent().getStringExtra("url"));
        webFragment.setActivity(this);
        mFragmentManager.beginTransaction().replace(R.id.lion_layout_framelayout, webFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // 网页能回退时先回退
        if (!(webFragment != null && webFragment.handleBackPressed())) {
            super.onBackPressed();
        }
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        webFragment = null;
    }
}
