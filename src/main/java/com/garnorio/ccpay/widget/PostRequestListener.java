package com.garnorio.ccpay.widget;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 礼包预约/领取/淘号的请求结果
 */
class PostRequestListener extends EmptyRequestListener {

	final GiftOperationBtn button;

	PostRequestListener(GiftOperationBtn button) {
		this.button = button;
	}

	@Override
	public void onSuccess(Object result) {
		super.onSuccess(result);
		button.handleResult((GiftBagBean) ((Pair) result).second);
	}

	@Override
	public void onFailure(int code, String msg) {
		super.onFailure(code, msg);
		ToastUtils.showLongToast(button.getContext(), msg);
	}
}
