package com.garnorio.ccpay.app;

import android.view.View;

/**
 * 注册来源二选一：草花或游戏内
 */
class ApplyDeleteFromListener implements View.OnClickListener {

    final ApplyDeleteActivity activity;

    ApplyDeleteFromListener(ApplyDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fromCcView.setSelected(v == activity.fromCcView);
        activity.fromGameView.setSelected(v == activity.fromGameView);
    }
}
