package com.garnorio.ccpay.app.user;

import android.content.Intent;
import android.view.View;

/**
 * 防沉迷页面的海外认证入口：海外认证页面替换本页面，结果直接回到打开本页面的地方
 */
class UserAntiAddictSystemOverseasListener implements View.OnClickListener {

    final UserAntiAddictSystemActivity activity;

    UserAntiAddictSystemOverseasListener(UserAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserOverSeasAntiAddictSystemActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();
    }
}
