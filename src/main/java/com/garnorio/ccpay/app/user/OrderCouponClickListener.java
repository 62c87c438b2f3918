package com.garnorio.ccpay.app.user;

import android.view.View;

/**
 * 点击优惠券一栏: 选择优惠券
 */
class OrderCouponClickListener implements View.OnClickListener {

    final MyOrderForRechargeCCActivity activity;

    OrderCouponClickListener(MyOrderForRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.chooseCoupon();
    }
}
