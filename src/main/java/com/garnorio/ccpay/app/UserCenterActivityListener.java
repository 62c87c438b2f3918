package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.IntentUtils;

/**
 * 个人中心的活动入口
 */
class UserCenterActivityListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterActivityListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        IntentUtils.startActivityAndRebateActivity(activity);
    }
}
