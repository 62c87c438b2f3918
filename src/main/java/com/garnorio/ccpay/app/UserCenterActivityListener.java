package com.garnorio.ccpay.app;

import android.content.Intent;
import android.view.View;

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
        activity.startActivity(new Intent(activity, ActivityAndRebateActivity.class));
    }
}
