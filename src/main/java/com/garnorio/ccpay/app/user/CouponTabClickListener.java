package com.garnorio.ccpay.app.user;

import android.view.View;

/**
 * 点击可用/不可用优惠券标签
 */
class CouponTabClickListener implements View.OnClickListener {

    final GameCouponActivity activity;
    final boolean unavailable;

    CouponTabClickListener(GameCouponActivity activity, boolean unavailable) {
        this.activity = activity;
        this.unavailable = unavailable;
    }

    @Override
    public void onClick(View v) {
        activity.showTab(unavailable);
    }
}
