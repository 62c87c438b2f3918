package com.garnorio.ccpay.app;

import android.content.Intent;
import android.view.View;

import com.garnorio.ccpay.app.user.GetGameCouponActivity;

/**
 * 个人中心的领取优惠券入口
 */
class UserCenterGetCouponListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterGetCouponListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, GetGameCouponActivity.class));
    }
}
