/*
 * Paged system message list. loadData requests page 1, with 10 items, through SystemMsgCallback.
 * Scrolling to the bottom sets the footer loading flag and requests the next page through
 * SystemMsgMoreCallback. Scroll loading stays off until the first page is full.
 */
package com.garnorio.ccpay.ui;

import android.content.Context;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.SystemMsgListAdapter;
import com.garnorio.ccpay.fragment.base.FooterListFragment;
import com.garnorio.ccpay.network.protocols.SystemMsgProtocol;

/**
 * 系统消息
 */
public class SystemMsgFragment extends FooterListFragment {

    @Override
    protected BaseListAdapter createAdapter() {
        // Called from initViews after dataList is created, so this passes the shared list and not
        // a throwaway empty one.
        return new SystemMsgListAdapter(activity, getDataOrEmpty());
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The footer flag acts as the guard for a request in progress; SystemMsgMoreCallback
        // clears it in onFinish.
        if (!isFooterLoading()) {
            setFooterLoading(true);
            onRefreshMore();
        }
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // Uses the cached activity rather than the context parameter.
        new SystemMsgProtocol(activity, 1, 10, new SystemMsgCallback(this)).postRequest();
    }

    @Override
    protected void onRefreshMore() {
        super.onRefreshMore();
        // The page number comes from the items already in dataList with a page size of 10.
        new SystemMsgProtocol(activity, getNextPage(), 10, new SystemMsgMoreCallback(this)).postRequest();
    }

    @Override
    protected void releaseFooter() {
    }
}
