/*
 * Paged activity list that requests 10 items per page. loadData requests page 1, and onLoadMore
 * requests the next page through onRefreshMore. WelfareListCallback appends each page to the list.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.adapter.ActivityListAdapter;
import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.fragment.base.FooterListFragment;
import com.garnorio.ccpay.network.protocols.ActivityListProtocol;
import com.garnorio.pay.sdk.lion.R;

/**
 * 活动列表界面
 */
public class WelfareListFragment extends FooterListFragment {

    @Override
    protected void initViews(View mainView) {
        super.initViews(mainView);
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.color.lion_common_white);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        BaseListAdapter adapter = new ActivityListAdapter(activity, dataList);
        return adapter;
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        requestPage(1);
    }

    /**
     * 请求某一页的数据
     */
    private void requestPage(int page) {
        // Each request gets its own callback that carries the page number, so the callback can
        // tell the first page from later ones.
        ActivityListProtocol activityListRequest = new ActivityListProtocol(activity, page, 10, new WelfareListCallback(this, page));
        activityListRequest.postRequest();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The footer flag blocks a second load-more while one is running;
        // WelfareListCallback.onFinish clears it for pages after the first.
        if (!isFooterLoading()) {
            setFooterLoading(true);
            onRefreshMore();
        }
    }

    @Override
    protected void onRefreshMore() {
        requestPage(getNextPage());
    }

    @Override
    protected void releaseFooter() {
    }
}
