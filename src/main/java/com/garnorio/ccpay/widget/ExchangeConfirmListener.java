package com.garnorio.ccpay.widget;

import android.view.View;

/**
 * 确认用积分兑换礼包
 */
class ExchangeConfirmListener implements View.OnClickListener {

	final GiftOperationBtn button;

	ExchangeConfirmListener(GiftOperationBtn button) {
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		button.sendAction("v4.giftbag.v4Take");
	}
}
