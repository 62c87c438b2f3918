package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.dialog.SubsidiaryExplainDialog;

/**
 * 个人中心的小号说明
 */
class UserCenterSubsidiaryInfoListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterSubsidiaryInfoListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new SubsidiaryExplainDialog(activity).show();
    }
}
