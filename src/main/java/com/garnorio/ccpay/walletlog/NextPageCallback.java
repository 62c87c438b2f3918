/*
 * Handles a later-page wallet log response. It appends the items and turns scroll loading off once
 * a page comes back short. In onFinish it clears the footer flag that onLoadMore set.
 */
package com.garnorio.ccpay.walletlog;

import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.EmptyRequestListener;

import java.util.List;

class NextPageCallback extends EmptyRequestListener {
    final ChangeLogPage page;

    NextPageCallback(ChangeLogPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object responseObj) {
        Pair paged = (Pair) responseObj;
        List items = (List) paged.second;
        page.addAll2(items);
        page.notifyDataSetChanged();
        // With 10 items, loading stays on; with 4 it stops, as no further page is expected.
        if (10 != items.size()) {
            page.disableScrollLoad();
        }
    }

    @Override
    public void onFinish() {
        page.setFooterLoading(false);
    }
}
