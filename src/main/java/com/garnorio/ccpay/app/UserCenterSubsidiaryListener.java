package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.network.protocols.AccountListProtocol;

/**
 * 个人中心的小号入口：读取小号列表后弹出小号选择
 */
class UserCenterSubsidiaryListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterSubsidiaryListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDlgLoading("");
        new AccountListProtocol(activity, new UserCenterAccountListCallback(activity)).postRequest();
    }
}
