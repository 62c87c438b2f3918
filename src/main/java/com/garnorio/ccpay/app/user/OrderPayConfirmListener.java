package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.dialog.PayConfirmListener;

/**
 * 余额足够, 确认用余额支付
 */
class OrderPayConfirmListener implements PayConfirmListener {

    final MyOrderForRechargeCCActivity activity;

    OrderPayConfirmListener(MyOrderForRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPay() {
        activity.payWithBalance();
    }
}
