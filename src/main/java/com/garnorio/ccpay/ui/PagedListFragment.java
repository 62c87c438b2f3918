/*
 * Paged list that uses GiftListAdapter. loadData requests page 1 through PagedListProtocol. Each
 * later page is requested from onLoadMore, where the footer loading flag keeps to one request at a
 * time. The next page number comes from getNextPage, based on dataList and a page size of 10.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.GiftListAdapter;
import com.garnorio.ccpay.fragment.base.FooterListFragment;
import com.garnorio.ccpay.network.protocols.PagedListProtocol;

public class PagedListFragment extends FooterListFragment {
    @Override
    protected BaseListAdapter createAdapter() {
        // dataList is created in initViews before createAdapter, so the adapter shares the live
        // list.
        return new GiftListAdapter(activity, dataList);
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);

        // The first page is 1, as ListLoadCallback expects.
        loadPage(1);
    }

    /**
     * 加载列表
     *
     * @param page 页码
     */
    private void loadPage(int page) {
        // Each request asks for 10 items, the same size getNextPage uses, and the callback is told
        // which page it belongs to.
        PagedListProtocol protocol = new PagedListProtocol(activity, page, 10, new ListLoadCallback(this, page));
        protocol.postRequest();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // onScroll keeps firing at the bottom, so the footer loading flag stops a second request
        // until it is cleared.
        if (!isFooterLoading()) {
            // 只在列表滑动到底部时才会触发这个逻辑
            setFooterLoading(true);
            // 滑动到底部，网络请求
            onRefreshMore();
        }
    }

    @Override
    protected void onRefreshMore() {
        loadPage(getNextPage());
    }

    @Override
    protected void releaseFooter() {

    }
}
