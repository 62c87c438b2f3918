package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.bean.OrderPaidBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 订单是否已支付
 */
class OrderPaidCallback extends EmptyRequestListener {

    final MyOrderForRechargeCCActivity activity;

    OrderPaidCallback(MyOrderForRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.onOrderState(((OrderPaidBean) ((Pair) result).second).paid);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        activity.onOrderState(false);
    }
}
