package com.garnorio.ccpay.view.item;

import android.view.View;

/**
 * QQ/微信绑定条目的点击
 */
class BindClickListener implements View.OnClickListener {

    final UserInfoBindView view;

    BindClickListener(UserInfoBindView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.onBindClick();
    }
}
