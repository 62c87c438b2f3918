/*
 * List page of rebate activities for one activity type, which must be set through setType before
 * loading. loadData requests page 1 with ListRefreshCallback. Further pages are requested from
 * getNextPage with ListLoadMoreCallback. The footer loading flag guards onLoadMore, so another
 * scroll does not start a second request while one is pending; ListLoadMoreCallback clears the
 * flag when its request finishes.
 */
package com.garnorio.ccpay.rebate;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.adapter.RebateAdapter;
import com.garnorio.ccpay.fragment.base.FooterListFragment;
import com.garnorio.ccpay.network.protocols.ActivityListRequest;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.pay.sdk.lion.R;

/**
 *
 * 显示返利活动列表的Fragment
 *
 */
public class RebateListFragment extends FooterListFragment {

    private int type;

    /**
     * 设置要显示的活动的类型
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        listView.setBackgroundColor(context.getResources().getColor(R.color.lion_common_white));
        // 13 dp of side padding is converted to pixels for the screen density.
        int pad = DisplayUtils.dip2px(context, 13.0F);
        listView.setPadding(pad, 0, pad, 0);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new RebateAdapter(context, dataList);
    }

    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        new ActivityListRequest(this.context, type, 1, new ListRefreshCallback(this)).postRequest();
    }

    @Override
    protected void onRefreshMore() {
        super.onRefreshMore();
        new ActivityListRequest(this.context, this.type, getNextPage(), new ListLoadMoreCallback(this)).postRequest();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        if (!isFooterLoading()) {
            setFooterLoading(true);
            onRefreshMore();
        }
    }

    @Override
    protected void releaseFooter() {

    }
}
