package com.garnorio.ccpay.app.user;

import android.view.View;

/**
 * 点击一个充值金额
 */
class RechargeMoneyClickListener implements View.OnClickListener {

    final MyWalletRechargeCCActivity activity;
    final String money;

    RechargeMoneyClickListener(MyWalletRechargeCCActivity activity, String money) {
        this.activity = activity;
        this.money = money;
    }

    @Override
    public void onClick(View v) {
        activity.selectMoney(money);
    }
}
