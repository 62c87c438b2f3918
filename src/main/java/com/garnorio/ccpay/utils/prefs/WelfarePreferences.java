/*
 * Lazily creates one shared instance holding an int type and a string value, each written with
 * apply by its setter and read back by its getter.
 */
package com.garnorio.ccpay.utils.prefs;

import com.garnorio.ccpay.utils.BasePreferences;

public class WelfarePreferences extends BasePreferences {

	private static WelfarePreferences instance;

	private WelfarePreferences(){
		super();
	}
	
	public static WelfarePreferences getInstance() {
		synchronized (WelfarePreferences.class) {
			if(instance == null) {
				instance = new WelfarePreferences();
			}
		}
		return instance;
	}

	@Override
	protected String getFileName() {
		return "welfare-preferences";
	}
	
	/**
	 * 设置返利联系信息类型
	 */
	public void setRebateContactType(int type) {
		getEditor().putInt("key_rebate_contact_type", type).apply();
	}
	
	/**
	 * 获取返利联系信息类型
	 */
	public int getRebateContactType() {
		// Returns 0 when no type was set, so a stored 0 cannot be told apart from an unset type.
		return getSharedPreferences().getInt("key_rebate_contact_type",0);
	}
	
	/**
	 * 设置返利联系信息值
	 */
	public void setRebateContactValue(String value) {
		getEditor().putString("key_rebate_contact_value", value).apply();
	}
	
	/**
	 * 获取返利联系信息值
	 */
	public String getRebateContactValue() {
		// Returns an empty string until a value is set.
		return getSharedPreferences().getString("key_rebate_contact_value", "");
	}

	
}
