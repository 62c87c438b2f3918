package com.garnorio.ccpay.app;

import android.content.Intent;
import android.view.View;

import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

/**
 * 个人中心的礼包入口
 */
class UserCenterGiftListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterGiftListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 从个人中心进入过礼包页面后不再显示角标
        ZhuanfuPreferences.getInstance().setUserGiftPageFromUserCenter();
        activity.giftBadge.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, GiftListActivity.class));
    }
}
