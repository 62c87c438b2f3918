package com.garnorio.ccpay.widget.floating;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

/**
 * 悬浮球的点击，打开个人中心
 */
class FWIconClickListener implements View.OnClickListener {

    final FWIcon icon;

    FWIconClickListener(FWIcon icon) {
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        CCPayNavigator.startUserCenter(icon.mContext);
    }
}
