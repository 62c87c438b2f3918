/*
 * Handles the reply to the coupon order request from CouponListAdapter2.queryCoupon. On success it
 * takes a MessageBean from the second value of a Pair and opens the recharge order screen with it.
 * On failure it shows the message if the adapter is not finishing. onFinish closes the progress
 * dialog that AcquireCouponCallback opened.
 */
package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.bean.MessageBean;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

class QueryOrderCallback extends EmptyRequestListener {

    final CouponListAdapter2 adapter;
    final String orderId;

    QueryOrderCallback(CouponListAdapter2 adapter, String orderId) {
        this.adapter = adapter;
        this.orderId = orderId;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        MessageBean payMessage = (MessageBean) ((Pair) result).second;
        CCPayNavigator.startRechargeOrder(
                adapter.mContext, payMessage);
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        if (!adapter.isFinishing()) {
            ToastUtils.showLongToast(adapter.mContext, msg);
            // Error code 10105 also reports the order id through the adapter's callback, the same
            // route onPayResult uses for result 200.
            if (10105 == errorCode) {
                if (adapter.callback != null) {
                    adapter.callback.onResult(orderId);
                }
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        DialogManager.getInstance().dismissProgressDialog();
    }
}
