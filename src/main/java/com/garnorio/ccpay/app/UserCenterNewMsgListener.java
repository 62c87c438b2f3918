package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.SystemMsgNavigator;

/**
 * 个人中心的消息入口
 */
class UserCenterNewMsgListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterNewMsgListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SystemMsgNavigator.startSystemMsgList(activity);
    }
}
