package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.UserCenterNavigator;

/**
 * 个人中心的实名认证入口
 */
class UserCenterAuthListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterAuthListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserCenterNavigator.startAntiAddictSystem(activity);
    }
}
