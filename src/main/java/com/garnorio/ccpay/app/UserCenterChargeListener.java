package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

/**
 * 个人中心的充值入口
 */
class UserCenterChargeListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterChargeListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CCPayNavigator.startWalletRecharge(activity);
    }
}
