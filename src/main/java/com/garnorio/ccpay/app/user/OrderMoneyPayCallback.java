package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.network.EmptyRequestListener;

/**
 * 余额支付结果: 成功后查询订单状态
 */
class OrderMoneyPayCallback extends EmptyRequestListener {

    final MyOrderForRechargeCCActivity activity;

    OrderMoneyPayCallback(MyOrderForRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.checkPaid();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        activity.onPayFailed(msg);
    }
}
