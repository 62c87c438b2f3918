package com.garnorio.ccpay.app.base;

import android.view.View;

import com.garnorio.ccpay.widget.LoadingLayout;
import com.garnorio.ccpay.widget.OnLoadingAction;
import com.garnorio.pay.sdk.lion.R;

/**
 * 带加载页的Activity：{@link #getLoadingViewId()}返回的View外面套一层{@link LoadingLayout}
 */
public abstract class BaseLoadingFragmentActivity extends BaseTitleFragmentActivity implements OnLoadingAction {

    protected LoadingLayout loadingLayout;

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        initViews();
        initViews_BaseLoadingFragmentActivity();
        int loadingViewId = getLoadingViewId();
        if (loadingViewId > 0) {
            loadingLayout = (LoadingLayout) getLayoutInflater().inflate(R.layout.lion_layout_loading, null);
            loadingLayout.attachTo(getWindow().getDecorView(), loadingViewId);
            loadingLayout.setOnLoadingAction(this);
        }
    }

    /**
     * 0表示没有加载页
     */
    protected int getLoadingViewId() {
        return 0;
    }

    protected void initViews() {

    }

    protected void initViews_BaseLoadingFragmentActivity() {

    }

    public void showLoading() {
        if (loadingLayout != null) {
            loadingLayout.showLoadingState(0);
        }
    }

    public void showContent() {
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    public void showMessage(String message) {
        if (loadingLayout != null) {
            loadingLayout.showMessage(-1, -1, message, -1);
        }
    }

    @Override
    public void onReload() {
        showLoading();
        loadData(mContext);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        releaseViews();
        release_BaseLoadingFragmentActivity();
        if (loadingLayout != null) {
            loadingLayout.setOnLoadingAction(null);
            loadingLayout = null;
        }
    }

    protected void releaseViews() {

    }

    protected void release_BaseLoadingFragmentActivity() {

    }
}
