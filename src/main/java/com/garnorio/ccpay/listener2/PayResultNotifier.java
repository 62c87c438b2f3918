/*
 * Delivers an integer payment status to each PayCallback held in the inherited listeners list,
 * through a lazily created singleton.
 */
package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.utils.PayCallbackHolder.PayCallback;

/**
 * 购买结果通知器
 * @see PayCallback
 */
public class PayResultNotifier extends ListenerDispatcherBase{
	
	private static PayResultNotifier instance = null;

	public static PayResultNotifier getInstance() {
		synchronized (PayResultNotifier.class) {
			if (null == instance) {
				instance = new PayResultNotifier();
			}
		}
		return instance;
	}
	

	/**
	 * 通知 onPayResult 回调
	 * @param status
	 */
	public void onPayResult(int status) {
		if (null != listeners) {
			// The loop bound is read once, and any exception from a callback, including a failed
			// cast, is printed before the next callback runs.
			int len = listeners.size();
			for (int i = 0; i < len; i++) {
				try {
					PayCallback listener = (PayCallback) listeners.get(i);
					listener.onPayResult(status);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
