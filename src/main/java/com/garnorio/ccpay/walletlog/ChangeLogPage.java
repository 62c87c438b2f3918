/*
 * Shows a paged list of wallet change records for one account, filtered by a log type and a time
 * range. setQueryParams sets the filters before the first load. loadData and applyFilter request
 * the first page through FirstPageCallback, and scroll loading requests later pages through
 * NextPageCallback, both asking for 10 items per page.
 */
package com.garnorio.ccpay.walletlog;

import android.content.Context;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.ChangeLogAdapter;
import com.garnorio.ccpay.fragment.base.FooterListFragment;
import com.garnorio.ccpay.network.protocols.sdk.pay.OrderListProtocol;

/**
 * 零钱明细
 */
public class ChangeLogPage extends FooterListFragment {
    private String logType;
    private String accountId;
    private String timeRange;

    @Override
    protected BaseListAdapter createAdapter() {
        return new ChangeLogAdapter(mContext, getDataOrEmpty());
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The footer-loading flag stops repeated scroll events from starting a second request
        // while one is pending; NextPageCallback clears it when the request finishes.
        if (!isFooterLoading()) {
            setFooterLoading(true);
            onRefreshMore();
        }
    }

    public void setQueryParams(String accountId, String logType, String timeRange) {
        this.accountId = accountId;
        this.logType = logType;
        this.timeRange = timeRange;
    }

    /**
     * Keeps accountId and replaces both filters. It empties the list and turns scroll loading off,
     * so no next-page request mixes old and new results. FirstPageCallback turns it back on after
     * a full page.
     */
    public void applyFilter(String logType, String timeRange) {
        this.logType = logType;
        this.timeRange = timeRange;
        getDataOrEmpty().clear();
        notifyDataSetChanged();
        disableScrollLoad();
        showLoading();
        requestFirstPage();
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        requestFirstPage();
    }

    private void requestFirstPage() {
        // The 10 here is the page size that FirstPageCallback and NextPageCallback compare
        // against.
        OrderListProtocol protocol = new OrderListProtocol(mContext, accountId, logType, timeRange,
                getNextPage(), 10, new FirstPageCallback(this));
        protocol.postRequest();
    }

    @Override
    protected void onRefreshMore() {
        super.onRefreshMore();
        OrderListProtocol protocol = new OrderListProtocol(mContext, accountId, logType, timeRange,
                getNextPage(), 10, new NextPageCallback(this));
        protocol.postRequest();
    }

    @Override
    protected void releaseFooter() {
        // No-op
    }
}
