package com.garnorio.ccpay.dialog;

/**
 * 确定取消接口
 *
 */
public interface ConfirmCancelListener {
	
	/**
	 * 确定
	 */
	public void onConfirm();
	/**
	 * 取消
	 */
	public void onCancel();
}
