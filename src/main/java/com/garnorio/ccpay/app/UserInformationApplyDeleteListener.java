package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.UserCenterNavigator;

/**
 * 账号信息的申请注销入口
 */
class UserInformationApplyDeleteListener implements View.OnClickListener {

    final CCPayUserInformationActivity activity;

    UserInformationApplyDeleteListener(CCPayUserInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserCenterNavigator.startApplyDelete(activity, activity.userBean);
    }
}
