package com.garnorio.ccpay.view.item;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

/**
 * 用户头部信息的点击，打开账号信息
 */
class UserInfoClickListener implements View.OnClickListener {

    final UserInfoView view;

    UserInfoClickListener(UserInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.userBean != null) {
            CCPayNavigator.startUserInformation(view.getContext(), view.userBean);
        }
    }
}
