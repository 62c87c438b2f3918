package com.garnorio.ccpay.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

/**
 * 点击、列表滑动和返回键的监听封装
 */
public abstract class ListenerFragment extends BaseFragment implements View.OnClickListener,
        AbsListView.OnScrollListener {

    /** 宿主Activity，同{@link #activity} */
    public Activity context;

    public Context mContext;

    @Override
    protected void initConfig() {
        super.initConfig();
        context = activity;
        mContext = activity;
    }

    /**
     * 宿主在添加前交给Fragment，并标记已附加Context，View建好后即加载数据
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        context = activity;
        mContext = activity;
        attachContext(activity);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * @return 是否消费掉事件
     */
    public boolean consumeEvent() {
        return false;
    }

    /**
     * 宿主返回键
     *
     * @return 是否已处理
     */
    public boolean onBackPressed() {
        return handleBackPressed();
    }

    public boolean handleBackPressed() {
        return false;
    }
}
