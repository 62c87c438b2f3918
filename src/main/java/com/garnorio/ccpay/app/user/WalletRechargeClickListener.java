package com.garnorio.ccpay.app.user;

import android.view.View;

/**
 * 点击立即充值
 */
class WalletRechargeClickListener implements View.OnClickListener {

    final MyWalletRechargeCCActivity activity;

    WalletRechargeClickListener(MyWalletRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recharge();
    }
}
