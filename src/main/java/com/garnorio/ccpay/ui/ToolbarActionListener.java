package com.garnorio.ccpay.ui;

import android.content.Intent;

import com.garnorio.ccpay.app.MyRebateListActivity;
import com.garnorio.ccpay.widget.actionbar.ActionbarBasicAction;

/**
 * 活动/返利页标题栏：返回关闭页面，菜单“我的返利”
 */
class ToolbarActionListener implements ActionbarBasicAction {
    final RebateActivity fragment;

    ToolbarActionListener(RebateActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCloseAction() {
        if (fragment.activity != null) {
            fragment.activity.finish();
        }
    }

    @Override
    public void onMenuAction(int itemId) {
        if (fragment.activity != null) {
            fragment.activity.startActivity(new Intent(fragment.activity, MyRebateListActivity.class));
        }
    }
}
