/*
 * Handles the refresh response for MyRebateFragment. Unlike the load-more path, it clears the old
 * data before adding the returned items, so a refresh replaces the list. Scroll loading is enabled
 * for exactly 10 items and disabled otherwise. Then either the content or a no-data message is
 * shown; a failure shows the error view.
 */
package com.garnorio.ccpay.rebate;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

/**
 * 刷新的回调方法
 */
class PagedRefreshCallback extends EmptyRequestListener {
    /** 宿主 */
    final MyRebateFragment fragment;

    PagedRefreshCallback(MyRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        if (!this.fragment.isFinishing()) {
            Pair res = (Pair) obj;
            List dataList = (List) res.second;
            this.fragment.clearData();
            this.fragment.addAll2(dataList);
            this.fragment.notifyDataSetChanged();
            if (10 == dataList.size()) {
                this.fragment.enableScrollLoad();
            } else {
                this.fragment.disableScrollLoad();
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
