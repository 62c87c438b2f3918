package com.garnorio.ccpay.js;

import android.webkit.JavascriptInterface;

/**
 * 微信H5支付页面回传支付结果的JS接口
 */
public class WxPayJs {

	/**
	 * 支付结果
	 */
	@JavascriptInterface
	public void onPayResult(int payResult) {
	}
}
