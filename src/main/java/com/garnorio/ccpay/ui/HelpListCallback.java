/*
 * Fills HelpListFragment with the help items returned by HelpListRequest and chooses between the
 * content and empty states. On failure it shows the error state and a short toast with the
 * message.
 */
package com.garnorio.ccpay.ui;

import java.util.List;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

class HelpListCallback extends EmptyRequestListener {
    final HelpListFragment fragment;

    HelpListCallback(HelpListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Stops here if the fragment is no longer attached when the response arrives.
        if (!fragment.isAdded()) {
            return;
        }
        // The response is a Pair whose second element is the item list.
        List entityList = (List) ((Pair) data).second;
        fragment.addAll2(entityList);
        fragment.notifyDataSetChanged();
        // A full page of exactly 10 items turns scroll loading on; a shorter page leaves the
        // setting as it was.
        if (10 == entityList.size()) {
            fragment.enableScrollLoad();
        }
        if (fragment.isEmpty()) {
            fragment.showEmptyMessage(fragment.getString(R.string.lion_text_help_notice));
        } else {
            fragment.showContent();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        fragment.showError();
        ToastUtils.showShortToast(fragment.activity, message);
    }
}
