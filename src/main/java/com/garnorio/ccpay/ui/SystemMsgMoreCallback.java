/*
 * Callback for the pages after the first in the system message list. Unless the fragment is
 * finishing, it adds the page to the list, notifies the adapter and turns off scroll loading on a
 * short page. onFinish clears the footer loading flag so the next bottom scroll can request again.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

class SystemMsgMoreCallback extends EmptyRequestListener {

    final SystemMsgFragment fragment;

    SystemMsgMoreCallback(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        if (!fragment.isFinishing()) {
            Pair result = (Pair) data;
            List moreList = (List) result.second;
            fragment.addAll2(moreList);
            fragment.notifyDataSetChanged();
            // A page shorter than 10 marks the end; for example 4 items turns off scroll loading,
            // so onLoadMore stops firing.
            if (10 != moreList.size()) {
                fragment.disableScrollLoad();
            }
        }
    }

    @Override
    public void onFinish() {
        // Cleared in onFinish rather than in onSuccess, so the flag is also cleared when the
        // success branch is skipped.
        fragment.setFooterLoading(false);
    }
}
