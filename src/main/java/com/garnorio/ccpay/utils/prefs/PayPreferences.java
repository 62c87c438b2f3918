/*
 * Lazily creates one shared instance holding a cancel counter and an order number under buildKey
 * keys; recordRechargeCancel raises the counter and replaces the number, which hasRechargeCancel
 * and getRechargeCancelTn read back.
 */
package com.garnorio.ccpay.utils.prefs;

import com.garnorio.ccpay.utils.BasePreferences;

public class PayPreferences extends BasePreferences {

	private static PayPreferences instance;

	private PayPreferences(){
		super();
	}
	
	public static PayPreferences getInstance() {
		synchronized (PayPreferences.class) {
			if(instance == null) {
				instance = new PayPreferences();
			}
		}
		return instance;
	}

	@Override
	protected String getFileName() {
		return "ccsdkpay-preferences";
	}
	
	/**
	 * 记录取消充值的次数和订单号
	 */
	public void recordRechargeCancel(String tn){
		// A missing counter reads as 0, so the first call stores 1; the two values are committed
		// separately with synchronous commits.
		int count = getSharedPreferences().getInt(buildKey("key_exist_order_recharge_cancel"), 0);
		getEditor().putInt(buildKey("key_exist_order_recharge_cancel"),count + 1).commit();
		getEditor().putString(buildKey("key_tn_order_recharge_cancel"),tn).commit();
	}

	/**
	 * 是否有充值取消
	 */
	public boolean hasRechargeCancel(){
		return 1 <= getSharedPreferences().getInt(buildKey("key_exist_order_recharge_cancel"), 0);
	}


	/**
	 * 获取取消充值的订单号
	 */
	public String getRechargeCancelTn(){
		return getSharedPreferences().getString(buildKey("key_tn_order_recharge_cancel"),"");
	}

}
