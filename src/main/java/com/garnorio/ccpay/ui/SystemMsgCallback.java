/*
 * Callback for the first page of system messages. If the fragment is still attached, it adds the
 * result to the list and notifies the adapter. It turns on scroll loading when the first page is
 * full, then shows either an empty message or the content. On failure it shows the error state.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

class SystemMsgCallback extends EmptyRequestListener {

    final SystemMsgFragment fragment;

    SystemMsgCallback(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Dropped when detached; getString below requires an attached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        super.onSuccess(data);
        Pair result = (Pair) data;
        fragment.addAll2((List) result.second);
        fragment.notifyDataSetChanged();
        // Exactly 10 items after the first page means a full page, so more may exist; for example
        // 7 items leave scroll loading off.
        if (10 == fragment.getDataCount()) {
            fragment.enableScrollLoad();
        }
        // isEmpty checks the whole dataList, not just this response.
        if (fragment.isEmpty()) {
            fragment.showEmptyMessage(fragment.getString(R.string.lion_text_system_msg_1));
        } else {
            fragment.showContent();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        fragment.showError();
    }
}
