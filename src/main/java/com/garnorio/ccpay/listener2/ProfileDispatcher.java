/*
 * Singleton dispatcher that hands an AccountBean to every registered ProfileListener, in
 * registration order.
 */
package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.bean.AccountBean;

/**
 * 用于更新用户中心用户信息的调度器
 */

public class ProfileDispatcher extends ListenerDispatcherBase {
	private static ProfileDispatcher instance = null;

	/**
	 * 获取实例
	 */
	public static ProfileDispatcher getInstance() {
		synchronized (ProfileDispatcher.class) {
			if (instance == null) {
				instance = new ProfileDispatcher();
			}
		}
		return instance;
	}

	/**
	 * 更新用户信息
	 */
	public void onUserCenterProfile(AccountBean accountBean) {
		if (isNotNull(listeners)) {
			// Each listener gets the same accountBean; an exception or failed cast is printed and
			// the next listener still runs.
			final int size = listeners.size();
			for (int i = 0; i < size; i++) {
				try {
					((ProfileListener) listeners.get(i)).onUserCenterProfile(accountBean);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
