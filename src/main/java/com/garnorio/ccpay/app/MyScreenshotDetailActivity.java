package com.garnorio.ccpay.app;

import android.widget.ImageView;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 * 截图详情：按截图时的方向显示整张截图
 */
public class MyScreenshotDetailActivity extends BaseTitleFragmentActivity {

    @Override
    protected void initConfig() {
        super.initConfig();
        setRequestedOrientation(getIntent().getIntExtra("orientation", getRequestedOrientation()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_screen_shot_detail;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        setTitle(R.string.lion_text_screen_shot);
        ImageView imageView = (ImageView) findViewById(R.id.lion_activity_user_screen_shot_detail);
        ImageLoaderUtils.displayImage(getIntent().getStringExtra("url"), imageView, ImageLoaderUtils.getDisplayOptions());
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
    }
}
