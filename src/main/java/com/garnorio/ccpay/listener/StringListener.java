/*
 * Callback that receives a single changed string value.
 */
package com.garnorio.ccpay.listener;

/**
 * 描述：字符串监听
 */
public interface StringListener {

	public void onStringChanged(String text);
	
}
