package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;
import com.garnorio.pay.sdk.lion.R;

/**
 * 个人中心的个人信息收集清单入口
 */
class UserCenterInfoListListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterInfoListListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppWebNavigator.startWebViewActivity(activity, activity.getString(R.string.lion_text_privacy_user_info_list), UrlConfig.privacyUrl);
    }
}
