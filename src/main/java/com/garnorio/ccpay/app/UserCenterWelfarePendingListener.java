package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.network.protocols.sdk.pay.ValidCouponListProtocol;

/**
 * 个人中心的待使用福利：读取可用的优惠券后弹出即将过期的优惠券
 */
class UserCenterWelfarePendingListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterWelfarePendingListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ValidCouponListProtocol(activity, 1, 10, new UserCenterValidCouponCallback(activity)).postRequest();
    }
}
