package com.garnorio.ccpay.app.user;

import android.view.View;

/**
 * 点击选择卡的种类或面值
 */
class CardTypeClickListener implements View.OnClickListener {

    final MyRechargeCardActivity activity;
    final boolean chooseType;

    CardTypeClickListener(MyRechargeCardActivity activity, boolean chooseType) {
        this.activity = activity;
        this.chooseType = chooseType;
    }

    @Override
    public void onClick(View v) {
        activity.showChoice(chooseType);
    }
}
