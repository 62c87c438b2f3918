package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.utils.ContactUtils;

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

    /**
     * 未配置入口时打开默认的在线客服
     */
    @Override
    public void onClick(View v) {
        if (floatService.isDefault()) {
            ContactUtils.openCustomerService(activity);
        } else {
            floatService.open(activity);
        }
    }
}
