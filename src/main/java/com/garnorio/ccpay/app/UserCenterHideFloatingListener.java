package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.dialog.WelfareHideDialog;
import com.garnorio.ccpay.dialog.WelfareHideListener;
import com.garnorio.ccpay.sdk.CCPaySdk;

/**
 * 个人中心的隐藏悬浮球入口
 */
class UserCenterHideFloatingListener implements View.OnClickListener, WelfareHideListener {

    final CCPayUserCenterActivity activity;

    UserCenterHideFloatingListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new WelfareHideDialog(activity, this).show();
    }

    @Override
    public void onHideConfirmed() {
        // 确认隐藏后关闭悬浮球和个人中心
        CCPaySdk.getInstance().dismissFloating(activity);
        activity.finish();
    }
}
