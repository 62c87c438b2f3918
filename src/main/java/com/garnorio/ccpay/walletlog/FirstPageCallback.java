/*
 * Handles the response to a first-page wallet log request. It appends the returned items, turns
 * scroll loading on when a full page arrived, and shows either the list or an empty message. On
 * failure it shows the error state and the message as a toast.
 */
package com.garnorio.ccpay.walletlog;

import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

class FirstPageCallback extends EmptyRequestListener {
    final ChangeLogPage page;

    FirstPageCallback(ChangeLogPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object responseObj) {
        Pair paged = (Pair) responseObj;
        List items = (List) paged.second;
        page.addAll2(items);
        page.notifyDataSetChanged();
        // A full page of 10 means more may follow; with 7 items, scroll loading stays as
        // applyFilter left it.
        if (10 == items.size()) {
            page.enableScrollLoad();
        }
        // Checks the whole list, so a response of 0 items on an empty list shows the empty text.
        if (page.isEmpty()) {
            page.showEmptyMessage(page.getString(R.string.lion_text_user_change_log_null));
        } else {
            page.showContent();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        page.showError();
        ToastUtils.showShortToast(page.mContext, message);
    }
}
