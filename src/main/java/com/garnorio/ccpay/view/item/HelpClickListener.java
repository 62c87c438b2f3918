package com.garnorio.ccpay.view.item;

import android.view.View;

import com.garnorio.ccpay.utils.navigation.HelpNavigator;

/**
 * 帮助入口的点击
 */
class HelpClickListener implements View.OnClickListener {

    final UserHelpView view;

    HelpClickListener(UserHelpView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        HelpNavigator.startHelp(view.getContext());
    }
}
