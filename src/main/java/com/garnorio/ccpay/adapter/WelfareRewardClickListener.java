package com.garnorio.ccpay.adapter;

import android.view.View;

/**
 * 点击一个福利卡奖励
 */
class WelfareRewardClickListener implements View.OnClickListener {

    final WelfareRewardAdapter adapter;
    final int position;

    WelfareRewardClickListener(WelfareRewardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClick(position);
    }
}
