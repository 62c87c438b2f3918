package com.garnorio.ccpay.app.user;

import android.view.View;

/**
 * 海外实名认证的提交
 */
class UserOverSeasAntiAddictSystemSubmitListener implements View.OnClickListener {

    final UserOverSeasAntiAddictSystemActivity activity;

    UserOverSeasAntiAddictSystemSubmitListener(UserOverSeasAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.overseasLayout.submit();
    }
}
