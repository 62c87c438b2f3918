package com.garnorio.ccpay.view.item;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

/**
 * 福利入口的点击，打开福利卡购买
 */
class WelfareClickListener implements View.OnClickListener {

    final UserWelfareView view;

    WelfareClickListener(UserWelfareView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CCPayNavigator.startWelfareCardBuy(view.getContext());
    }
}
