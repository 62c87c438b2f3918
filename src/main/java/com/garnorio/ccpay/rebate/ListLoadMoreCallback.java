/*
 * Handles the response for a further page of the activity list. On success, unless the host is
 * finishing, it appends the returned items, refreshes the adapter and stops scroll loading when
 * the page did not hold exactly 10 items. A failure shows the error view. onFinish clears the
 * footer loading flag so another load can start.
 */
package com.garnorio.ccpay.rebate;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

/**
 * 活动列表加载更多的回调方法
 */
class ListLoadMoreCallback extends EmptyRequestListener {
    /** 宿主 */
    final RebateListFragment fragment;

    ListLoadMoreCallback(RebateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        if (!this.fragment.isFinishing()) {
            Pair res = (Pair) obj;
            List dataList = (List) res.second;
            this.fragment.addAll2(dataList);
            this.fragment.notifyDataSetChanged();
            if (10 != dataList.size()) {
                this.fragment.disableScrollLoad();
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        this.fragment.showError();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.fragment.setFooterLoading(false);
    }
}
