package com.garnorio.ccpay.app.user;

import android.view.View;

/**
 * 防沉迷实名认证的提交
 */
class UserAntiAddictSystemSubmitListener implements View.OnClickListener {

    final UserAntiAddictSystemActivity activity;

    UserAntiAddictSystemSubmitListener(UserAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mUserAuthContentLayout.submit();
    }
}
