package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.dialog.DialogManager;

/**
 * 用户中心的切换账号：确认后退出当前账号
 */
class UserCenterChangeAccountListener implements View.OnClickListener {

    final UserCenterActivity activity;

    UserCenterChangeAccountListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogManager.getInstance().showExitAccountDialog(activity);
    }
}
