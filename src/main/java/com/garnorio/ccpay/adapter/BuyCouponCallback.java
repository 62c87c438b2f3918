/*
 * Reacts to the purchase request sent by CouponListAdapter2.buyCoupon. On success it opens the
 * goods order screen with the order id and quantity it was built with, and on failure it shows the
 * server message as a long toast.
 */
package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

class BuyCouponCallback extends EmptyRequestListener {

    final CouponListAdapter2 adapter;
    final String orderId;
    final int quantity;

    BuyCouponCallback(CouponListAdapter2 adapter, String orderId, int quantity) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.quantity = quantity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        CCPayNavigator.startGoodsOrder(adapter.mContext,
                orderId, quantity);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        ToastUtils.showLongToast(adapter.mContext, msg);
    }

}
