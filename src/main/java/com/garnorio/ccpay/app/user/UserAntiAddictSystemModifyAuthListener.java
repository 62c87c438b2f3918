package com.garnorio.ccpay.app.user;

import android.content.Intent;
import android.view.View;

/**
 * 修改实名认证：以修改模式重新打开认证页面，结果直接回到打开本页面的地方
 */
class UserAntiAddictSystemModifyAuthListener implements View.OnClickListener {

    final UserAntiAddictSystemActivity activity;

    UserAntiAddictSystemModifyAuthListener(UserAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserAntiAddictSystemActivity.class);
        intent.putExtra("is_modify_auth", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(intent);
        activity.finish();
    }
}
