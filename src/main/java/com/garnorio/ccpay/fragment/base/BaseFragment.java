/*
 * Sets up the base lifecycle that every page in this package builds on. onCreate runs initConfig,
 * which caches the host activity. onCreateView inflates getLayoutId and runs initViews,
 * afterViewCreated and initData, in that order. loadData fires once, when both the view-created
 * flag and the context-attached flag are true, so whichever of setupView or attachContext runs
 * second starts the load. onResume, onStop, setUserVisibleHint and onHiddenChanged all lead into
 * onVisibilityChanged. The final onDestroy calls releaseResources and then clears activity.
 */
package com.garnorio.ccpay.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.garnorio.ccpay.utils.LayoutUtils;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in initConfig during onCreate and set back to null in onDestroy; isFinishing treats a
     * null value as finishing.
     */
    public Activity activity;
    /** 是否已附加Context */
    private boolean contextAttached;

    /**
     * Set on the first view creation and never reset, so a later onCreateView on the same instance
     * does not start loadData again from setupView.
     */
    private boolean viewsInited;

    protected boolean resumed;

    /**
     * Call by the framework
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initConfig();
    }

    /**
     * 初始化配置
     * <p>different with {@link HandlerFragment#initConfig}</p>
     */
    protected void initConfig() {
        activity = getActivity();
    }

    /**
     * Call by the framework
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutUtils.inflate(activity, getLayoutId());
        setupView(view);
        ViewParent parent = view.getParent();
        // If LayoutUtils.inflate returns a view that already has a parent, the parent is handed to
        // the framework as the fragment's root instead of the inflated view.
        return parent != null ? (View) parent : view;
    }

    /**
     * 属性view初始化结束的回调
     *
     * @param rootView 根View
     */
    protected void afterViewCreated(View rootView) {

    }

    /**
     * 初始化绘制View
     */
    private void setupView(View rootView) {
        initViews(rootView);
        afterViewCreated(rootView);
        initData();
        // Example: attachContext runs first and sets contextAttached but canLoadData is false;
        // here viewsInited becomes true, canLoadData is true and loadData runs exactly once.
        if (!viewsInited) {
            viewsInited = true;
            // 触发加载数据
            if (canLoadData()) {
                loadData(activity);
            }
        }
    }

    /**
     * 标记已附加Context，View已初始化时触发加载数据
     */
    public void attachContext(Context context) {
        // The flag makes repeated attachContext calls harmless; only the first can start a load,
        // and only if the views already exist.
        if (!contextAttached) {
            contextAttached = true;
            // 触发加载数据
            if (canLoadData()) {
                loadData(context);
            }
        }
    }

    public boolean isViewsInited() {
        return viewsInited;
    }

    protected boolean canLoadData() {
        return contextAttached && viewsInited;
    }

    protected void initData() {

    }

    protected void loadData(Context context) {

    }

    /**
     * Calls loadData directly without the canLoadData gate and passes the cached activity, which
     * is null after onDestroy.
     */
    public void refresh() {
        loadData(activity);
    }

    /**
     * support-v4 r7 has no nested fragments, so child pages go to the host's manager.
     */
    protected FragmentManager getChildFragmentManager() {
        return getFragmentManager();
    }

    public boolean isFinishing() {
        return activity == null || activity.isFinishing();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Both calls end in onVisibilityChanged(true), so a resume reports visibility twice
        // through the two paths.
        setUserVisibleHint(true);
        onHiddenChanged(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onResume: onVisibilityChanged(false) is reached through both the hint and the
        // hidden path.
        setUserVisibleHint(false);
        onHiddenChanged(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
    }

    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed is true only between onResume and onPause.
        resumed = false;
    }

    /**
     * {@link Fragment}销毁时回收资源的回调
     */
    protected abstract void releaseResources();

    /**
     * Call by the {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)},
     * <p>
     * Returns a layout ID.
     */
    protected abstract int getLayoutId();

    /**
     * 初始化属性View
     */
    protected abstract void initViews(View rootView);

    /**
     * Call by the framework
     */
    @Override
    public final void onDestroy() {
        // Final, so subclasses clean up through releaseResources; activity is cleared only
        // afterwards so the release code can still use it.
        super.onDestroy();
        releaseResources();
        activity = null;
    }
}
