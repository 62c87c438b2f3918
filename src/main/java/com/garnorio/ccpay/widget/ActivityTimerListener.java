package com.garnorio.ccpay.widget;

/**
 * 活动倒计时结束, 活动开始时更新活动项
 */
class ActivityTimerListener implements ActivityStartListener {

	final ActivityItemLayout layout;

	ActivityTimerListener(ActivityItemLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onActivityStart() {
		layout.setEnabled(true);
	}
}
