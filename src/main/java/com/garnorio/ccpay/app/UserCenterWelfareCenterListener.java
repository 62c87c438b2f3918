package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

/**
 * 个人中心的福利中心：打开领券中心
 */
class UserCenterWelfareCenterListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterWelfareCenterListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CCPayNavigator.startInfoWeb(activity);
    }
}
