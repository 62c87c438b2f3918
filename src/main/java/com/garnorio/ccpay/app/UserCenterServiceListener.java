package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.bean.FloatService;

/**
 * 个人中心的客服入口
 */
class UserCenterServiceListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;
    final FloatService floatService;

    UserCenterServiceListener(CCPayUserCenterActivity activity, FloatService floatService) {
        this.activity = activity;
        this.floatService = floatService;
    }

    @Override
    public void onClick(View v) {
        floatService.open(activity);
    }
}
