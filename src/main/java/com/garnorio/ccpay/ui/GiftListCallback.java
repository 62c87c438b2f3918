/*
 * Callback for the gift list request. On success it rebuilds giftContainer with one inflated
 * GiftInfoItemLayout for each GiftBagBean in the second slot of the Pair. It then shows either the
 * content or an empty message. On failure it shows the error state.
 */
package com.garnorio.ccpay.ui;

import android.view.View;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.widget.GiftInfoItemLayout;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

class GiftListCallback extends EmptyRequestListener {

    final GiftListFragment fragment;

    GiftListCallback(GiftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Results that arrive after the fragment is detached are dropped; getString below would
        // throw IllegalStateException on a fragment that is not attached.
        if (!fragment.isAdded()) {
            return;
        }
        Pair pair = (Pair) data;
        List giftList = (List) pair.second;

        // Old rows are removed first, so a reload replaces the list instead of adding to it.
        fragment.giftContainer.removeAllViews();
        for (int index = 0; index < giftList.size(); index++) {
            GiftInfoItemLayout layout = (GiftInfoItemLayout) LayoutUtils.inflate(
                    fragment.activity, R.layout.lion_layout_gift_item);
            // Vertical padding and background are removed from each inflated item before it joins
            // the container.
            layout.setPadding(layout.getPaddingLeft(), 0, layout.getPaddingRight(), 0);
            layout.setBackgroundResource(0);

            fragment.giftContainer.addView(layout);
            GiftBagBean bean = (GiftBagBean) giftList.get(index);
            // The flag is set before setEntityGiftBean, so the layout receives the bean with
            // fromGiftList already true.
            bean.fromGiftList = true;
            layout.setEntityGiftBean(bean);
        }
        // An empty list hides the container and shows an empty message; otherwise the container is
        // shown and the loading overlay switches to content.
        if (giftList.isEmpty()) {
            fragment.giftContainer.setVisibility(View.GONE);
            fragment.showEmptyMessage(fragment.getString(R.string.lion_text_gift_empty));
        } else {
            fragment.giftContainer.setVisibility(View.VISIBLE);
            fragment.showContent();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.showError();
    }
}
