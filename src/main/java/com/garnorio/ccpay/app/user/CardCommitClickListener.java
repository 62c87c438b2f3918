package com.garnorio.ccpay.app.user;

import android.view.View;

/**
 * 提交卡密
 */
class CardCommitClickListener implements View.OnClickListener {

    final MyRechargeCardActivity activity;

    CardCommitClickListener(MyRechargeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commit();
    }
}
