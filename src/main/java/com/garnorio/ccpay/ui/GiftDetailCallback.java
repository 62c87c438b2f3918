/*
 * Callback for the gift detail request. On success it takes the GiftBagBean from the second slot
 * of the Pair, fills the header item and the detail texts, and switches to content. On failure it
 * shows the error state.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 礼包详情网络请求回调
 */

class GiftDetailCallback extends EmptyRequestListener {

    final GiftDetailFragment fragment;

    GiftDetailCallback(GiftDetailFragment giftDetailFragment) {
        this.fragment = giftDetailFragment;
    }

    @Override
    public void onSuccess(Object data) {
        Pair pair = (Pair) data;
        // The Pair's second element must hold a GiftBagBean, or the cast throws
        // ClassCastException.
        GiftBagBean giftBeanWrapper = (GiftBagBean) pair.second;

        fragment.giftItemLayout.setEntityGiftBean(giftBeanWrapper);
        // The header item is shown disabled on the detail page.
        fragment.giftItemLayout.setEnabled(false);

        fragment.showGiftDetail(giftBeanWrapper);

        // Content is shown only after the header and the detail texts have been filled.
        fragment.showContent();
    }

    @Override
    public void onFailure(int code, String msg) {
        fragment.showError();
    }
}
