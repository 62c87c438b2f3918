/*
 * Singleton dispatcher that calls onStatusChanged on every registered StatusListener, in
 * registration order.
 */
package com.garnorio.ccpay.listener2;

/**
 * 状态回调的实现类,用于将状态回调分发到各个监听器
 */

public class StatusDispatcher extends ListenerDispatcherBase {
	private static StatusDispatcher instance = null;

	/**
	 * 获取实例
	 */
	public static StatusDispatcher getInstance() {
		synchronized (StatusDispatcher.class) {
			if (instance == null) {
				instance = new StatusDispatcher();
			}
		}
		return instance;
	}

	/**
	 * 调用方法回调监听
	 */
	public void onStatusChanged() {
		if (isNotNull(listeners)) {
			// The count is fixed before the loop; each listener's exception is printed so the
			// remaining ones still run.
			final int size = listeners.size();
			for (int i = 0; i < size; i++) {
				try {
					((StatusListener) listeners.get(i)).onStatusChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
