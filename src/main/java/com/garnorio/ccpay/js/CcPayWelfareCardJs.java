/*
 * Exposes one JavaScript-callable method taking a welfare card order number and status.
 */
package com.garnorio.ccpay.js;

import android.webkit.JavascriptInterface;

public class CcPayWelfareCardJs {

	/**
	 * 福利卡订单信息
	 *
	 */
	@JavascriptInterface
	public void startWelfareCardOrderInfo(String orderNo, String status){
	}


}
