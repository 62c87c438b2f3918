/*
 * Puts a shared LoadingLayout over part of the page. afterViewCreated inflates it. If
 * getLoadingLayoutId is positive, the layout is attached over that view id and this fragment
 * becomes its reload handler. Every show method passes to the layout and does nothing once the
 * layout is null. onReload shows the loading state and calls loadData again. The final
 * releaseViews releases the subclass content first and then the loading layout.
 */
package com.garnorio.ccpay.fragment.base;

import android.view.View;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.LoadingLayout;
import com.garnorio.ccpay.widget.OnLoadingAction;

/**
 * 带加载功能的封装
 */
public abstract class LoadingFragment extends HandlerFragment implements OnLoadingAction {

    protected LoadingLayout loadingLayout;

    @Override
    protected void afterViewCreated(View rootView) {
        super.afterViewCreated(rootView);
        attachLoadingLayout(rootView, getLoadingLayoutId());
    }

    /**
     * Returns the layout ID to be displayed when be loading.
     */
    protected int getLoadingLayoutId() {
        // The default of 0 means the loading layout is inflated but not attached, so the show
        // calls go to a layout that is not on screen.
        return 0;
    }

    protected final void attachLoadingLayout(View rootView, int layoutId) {
        loadingLayout = (LoadingLayout) LayoutUtils.inflate(activity, R.layout.lion_layout_loading);
        // Only positive ids are attached; with 0, onReload is never registered with the layout.
        if (layoutId > 0) {
            loadingLayout.attachTo(rootView, layoutId);
            loadingLayout.setOnLoadingAction(this);
        }
    }

    protected void showLoading() {
        showLoadingState(0);
    }

    protected void showLoadingState(int state) {
        if (loadingLayout != null) {
            loadingLayout.showLoadingState(state);
        }
    }

    public void showContent() {
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    protected void showMessage(String message, int iconResId) {
        showMessage(-1, -1, message, -1);
    }

    public void showEmptyMessage(String message) {
        showMessage(message, -1);
    }

    protected void showMessage(int icon, int iconResId, String message, int buttonTextResId) {
        if (loadingLayout != null) {
            loadingLayout.showMessage(icon, iconResId, message, buttonTextResId);
        }
    }

    public boolean isContentShown() {
        // With no loading layout, content counts as shown.
        return loadingLayout == null || loadingLayout.isContentShown();
    }

    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    /**
     * Reloads by calling loadData directly with the cached activity, without the canLoadData gate
     * in BaseFragment.
     */
    @Override
    public void onReload() {
        // 展示网络加载中的样式
        showLoading();
        // 去网络加载数据
        loadData(activity);
    }

    /**
     * Call by {@link com.garnorio.ccpay.fragment.base.BaseFragment#onDestroy()}
     * <p>
     * Release the RESOURCE of views.
     */
    @Override
    protected final void releaseViews() {
        // Content is released while the loading layout still exists, as the releaseContent
        // contract below states.
        releaseContent();

        if (loadingLayout != null) {
            loadingLayout.removeAllViews();
            loadingLayout = null;
        }
    }

    /**
     * Release the resource of content views.
     * <p>
     * This method is called before the loading view released.
     */
    protected abstract void releaseContent();
}
