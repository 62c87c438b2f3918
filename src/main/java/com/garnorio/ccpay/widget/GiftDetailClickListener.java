package com.garnorio.ccpay.widget;

import android.view.View;

/**
 * 游戏详情中的礼包项: 点击打开礼包详情
 */
class GiftDetailClickListener implements View.OnClickListener {

	final GiftInfoItemLayout layout;

	GiftDetailClickListener(GiftInfoItemLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.onClick(v);
	}
}
