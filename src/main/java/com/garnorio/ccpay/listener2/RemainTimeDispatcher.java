/*
 * Singleton dispatcher that passes a remaining-seconds count to every registered
 * RemainTimeListener, in registration order.
 */
package com.garnorio.ccpay.listener2;

public class RemainTimeDispatcher extends ListenerDispatcherBase {

	private static RemainTimeDispatcher instance = null;

	/**
	 * 获取实例
	 */
	public static RemainTimeDispatcher getInstance() {
		synchronized (RemainTimeDispatcher.class) {
			if (instance == null) {
				instance = new RemainTimeDispatcher();
			}
		}
		return instance;
	}

	/**
	 * 调用方法回调监听
	 */
	public void onRemainGameTimeCountDown(int remainSeconds) {
		if (isNotNull(listeners)) {
			// The value is forwarded unchanged, with no range check here; a failing listener is
			// printed and skipped.
			final int size = listeners.size();
			for (int i = 0; i < size; i++) {
				try {
					((RemainTimeListener) listeners.get(i)).onRemainGameTimeCountDown(remainSeconds);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
