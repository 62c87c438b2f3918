package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

/**
 * 个人中心的我的优惠券入口
 */
class UserCenterCouponListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterCouponListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 进入过优惠券页面后不再显示角标
        ZhuanfuPreferences.getInstance().setUserIntoCouponPage();
        CCPayNavigator.startAppInfoWeb(activity);
    }
}
