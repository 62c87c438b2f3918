package com.fennonex.test;

import android.view.View;

/**
 * 退出弹窗确认后结束游戏
 */
class ExitGameListener implements View.OnClickListener {

    private final GameActivity activity;

    ExitGameListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.show("退出游戏");
        activity.finish();
    }
}
