/*
 * Handles the first page of the activity list requested by RebateListFragment.loadData. Unless the
 * host is finishing, it appends the items, refreshes the list and turns on scroll loading only
 * when exactly 10 items came back. It then shows the content, or a no-data message when the list
 * is empty. A failure shows the error view.
 */
package com.garnorio.ccpay.rebate;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

/**
 * 活动列表首页加载的回调方法
 */
class ListRefreshCallback extends EmptyRequestListener {
    /** 宿主 */
    final RebateListFragment fragment;

    ListRefreshCallback(RebateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        if (!this.fragment.isFinishing()) {
            Pair res = (Pair) obj;
            List dataList = (List) res.second;
            this.fragment.addAll2(dataList);
            this.fragment.notifyDataSetChanged();
            if (10 == dataList.size()) {
                this.fragment.enableScrollLoad();
            }
            if (!this.fragment.isEmpty()) {
                this.fragment.showContent();
            } else {
                this.fragment.showEmptyMessage("暂无数据");
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        this.fragment.showError();
    }
}
