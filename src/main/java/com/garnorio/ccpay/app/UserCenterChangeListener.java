package com.garnorio.ccpay.app;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.AppWebNavigator;

/**
 * 个人中心的横幅，打开横幅的链接
 */
class UserCenterChangeListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;
    final String url;

    UserCenterChangeListener(CCPayUserCenterActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        AppWebNavigator.startFullScreenWebView(activity, url);
    }
}
