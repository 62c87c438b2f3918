package com.garnorio.ccpay.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;

import com.garnorio.ccpay.listener2.ContextListenerRegistry;
import com.garnorio.ccpay.sdk.SDK;

/**
 * Activity基类
 * <p>
 * 顺序：initConfig → 布局 → initViews_BaseFragmentActivity → addFragments → initData → loadData
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected Context mContext;

    protected FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 碎片由子类每次重新加上并传入数据，不恢复保存的碎片，免得重建后叠在一起
        super.onCreate(null);
        // 标题栏由子类自己画，不要系统的
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        mFragmentManager = getSupportFragmentManager();
        // 配置先于布局，子类可以在这里决定用哪个布局
        initConfig();
        setContentView(createContentView());
        initViews_BaseFragmentActivity();
        addFragments();
        initData();
        loadData(mContext);
    }

    /**
     * 内容布局，子类可以在外面包一层（标题栏、加载页）
     */
    protected View createContentView() {
        return getLayoutInflater().inflate(getLayoutId(), null);
    }

    protected void initConfig() {

    }

    protected abstract int getLayoutId();

    protected abstract void initViews_BaseFragmentActivity();

    protected void addFragments() {

    }

    protected void initData() {

    }

    protected void loadData(Context context) {

    }

    /**
     * 页面上申请的权限（如相册要的存储权限）的结果转给 SDK
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 页面上登记过的条目（UserItemView 等）随页面一起释放
        ContextListenerRegistry.getInstance().onContextDestroyed(this);
        release_BaseFragmentActivity();
    }

    protected abstract void release_BaseFragmentActivity();
}
