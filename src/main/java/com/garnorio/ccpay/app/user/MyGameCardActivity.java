package com.garnorio.ccpay.app.user;

import com.garnorio.pay.sdk.lion.R;

/**
 * 游戏点卡支付: 与充值卡相同的选卡和卡密提交, 用游戏点卡的布局和接口
 */
public class MyGameCardActivity extends MyRechargeCardActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_game_card_pay;
    }

    @Override
    protected String getActionName() {
        return "v3.sdk.gameCardRecharge";
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(R.string.lion_text_game_card_pay);
    }
}
