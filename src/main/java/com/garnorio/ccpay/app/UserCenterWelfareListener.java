package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

/**
 * 个人中心的福利卡入口，购买后以 6263 回到个人中心刷新
 */
class UserCenterWelfareListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterWelfareListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CCPayNavigator.startWelfareCardBuy(activity);
    }
}
