/*
 * Handles one page of ActivityListProtocol results for WelfareListFragment. It keeps its page
 * number so that failures and the footer state are handled per page.
 */
package com.garnorio.ccpay.ui;

import java.util.List;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

class WelfareListCallback extends EmptyRequestListener {
    final WelfareListFragment fragment;
    final int page;

    WelfareListCallback(WelfareListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(Object data) {
        if (fragment.isFinishing()) {
            return;
        }
        List userTradeList = (List) ((Pair) data).second;
        fragment.addAll2(userTradeList);
        fragment.notifyDataSetChanged();
        // A full page of 10 items turns scroll loading on, and a shorter page turns it off. For
        // example, page 1 with 10 items enables it, and page 2 with 4 items disables it.
        if (10 == userTradeList.size()) {
            fragment.enableScrollLoad();
        } else {
            fragment.disableScrollLoad();
        }
        if (fragment.isEmpty()) {
            fragment.showEmptyMessage("");
        } else {
            fragment.showContent();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // A failed first page shows the error state; a failed later page keeps the rows already
        // shown.
        if (page == 1) {
            fragment.showError();
        }
    }

    @Override
    public void onFinish() {
        // Later pages are started by onLoadMore, which sets the footer loading flag; clearing it
        // here lets the next load-more go through.
        if (page > 1) {
            fragment.setFooterLoading(false);
        }
    }
}
