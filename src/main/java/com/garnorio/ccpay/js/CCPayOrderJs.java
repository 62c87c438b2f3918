package com.garnorio.ccpay.js;

import android.webkit.JavascriptInterface;

import com.garnorio.ccpay.utils.RechargeReminderStore;

/**
 * C仔钱包订单支付回调JS
 *
 */
public class CCPayOrderJs {

	/**
	 * 唤起支付渠道
	 * @param productNo
	 * @param mProductName
	 */
	@JavascriptInterface
	public void wakeUpPayChannel(final String productNo, final String mProductName){
	}

	/**
	 * 返回支付结果到SDK
	 * @param status
	 */
	@JavascriptInterface
	public void onPayResult(final int status){
	}

	/**
	 *  设置充值流水号
	 * @param transactionNo
	 */
	@JavascriptInterface
	public void setTransactionNo(String transactionNo){
	}

	/**设置充值的价格
	 * @param values
	 */
	@JavascriptInterface
	public void setOrderPrices(String values){
	}

	/**
	 * 判断充值的提醒是否已经存在了充值价格，
	 * @param price
	 * @return
	 */
	@JavascriptInterface
	public boolean existRechargeReminder(String price){
		// The answer comes from RechargeReminderStore, keyed by the price string exactly as the
		// page passes it.
		return RechargeReminderStore.existRechargeReminder(price);
	}

	/**
	 * 新增充值的提醒信息
	 * @param price
	 */
	@JavascriptInterface
	public void saveRechargeReminder(String price){
		// Passes the price string unchanged to the same store class that existRechargeReminder
		// queries.
		RechargeReminderStore.addRechargeReminder(price);
	}

	/**
	 * 获取未成功的订单单号流水
	 * @return
	 */
	@JavascriptInterface
	public String getCancelOrFailedTransactionNo() {
		return "";
	}

	@JavascriptInterface
	public String getClientHeader(){
		return "";
	}

	@JavascriptInterface
	public String getOrderInfo(){
		return "";
	}

	/**
	 * 吐司提醒
	 *
	 * @param content
	 */
	@JavascriptInterface
	public void toast(final String content) {
	}

	/**判断是否需要请求优惠券的金额
	 * @return 是否需要获取对应的礼券金额
	 */
	@JavascriptInterface
	public boolean shouldRequestInspireCoupon(){
		return false;
	}
}
