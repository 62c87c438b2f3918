package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;
import com.garnorio.pay.sdk.lion.R;

/**
 * 个人中心的隐私政策入口
 */
class UserCenterPrivacyListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterPrivacyListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppWebNavigator.startWebViewActivity(activity, activity.getString(R.string.lion_text_privacy_and_protocol), UrlConfig.privacyUrl);
    }
}
