package com.garnorio.ccpay.app.user;

import android.view.View;

/**
 * 点击一种支付方式
 */
class OrderChannelClickListener implements View.OnClickListener {

    final MyOrderForRechargeCCActivity activity;
    final String channelCode;

    OrderChannelClickListener(MyOrderForRechargeCCActivity activity, String channelCode) {
        this.activity = activity;
        this.channelCode = channelCode;
    }

    @Override
    public void onClick(View v) {
        activity.pay(channelCode);
    }
}
