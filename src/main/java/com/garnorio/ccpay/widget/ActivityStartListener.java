package com.garnorio.ccpay.widget;

/**
 * 活动开始的监听
 */
public interface ActivityStartListener {

	void onActivityStart();
}
