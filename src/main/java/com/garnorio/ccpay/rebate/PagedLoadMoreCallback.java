/*
 * Handles the response for a further page of MyRebateFragment's list. Unless the host is
 * finishing, the returned items are appended and the list is refreshed. Scroll loading stops once
 * a page brings anything other than exactly 10 items. onFinish resets the footer loading state so
 * the next load is allowed.
 */
package com.garnorio.ccpay.rebate;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

/**
 * 加载更多的回调
 */
class PagedLoadMoreCallback extends EmptyRequestListener {
    /** 宿主 */
    final MyRebateFragment fragment;

    PagedLoadMoreCallback(MyRebateFragment fragment) {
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
    public void onFinish() {
        this.fragment.setFooterLoading(false);
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }
}
