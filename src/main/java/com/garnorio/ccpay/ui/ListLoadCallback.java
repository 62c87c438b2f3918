/*
 * Applies one page of list results to PagedListFragment and uses the page size to decide whether
 * scroll loading continues.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

class ListLoadCallback extends EmptyRequestListener {
    final PagedListFragment owner;
    final int pageIndex;

    ListLoadCallback(PagedListFragment payUiListFragmentNew, int i) {
        owner = payUiListFragmentNew;
        pageIndex = i;
    }

    @Override
    public void onSuccess(Object result) {
        if (owner.isFinishing()) {
            return;
        }
        // result is a Pair whose second element holds the page's items.
        List lx = (List) ((Pair) result).second;
        owner.addAll2(lx);
        owner.notifyDataSetChanged();
        // A full page of 10 items keeps scroll loading on; a page of 7 is taken as the last one
        // and turns it off.
        if (10 == lx.size()) {
            owner.enableScrollLoad();
        } else {
            owner.disableScrollLoad();
        }
        if (owner.isEmpty()) {
            owner.showEmptyMessage("");
        } else {
            owner.showContent();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only a failed first page shows the error view; when a later page fails, the loaded items
        // stay visible and onFinish just stops the footer.
        if (pageIndex == 1) {
            owner.showError();
        }
    }

    @Override
    public void onFinish() {
        if (pageIndex > 1) {
            owner.setFooterLoading(false);
        }
    }
}
