package com.garnorio.ccpay.listener2;

/**
 * 剩余游戏时间回调接口
 */
public interface RemainTimeListener {
	
	/**
	 * 当剩余时间发生变化是执行
	 * @param remainSeconds	剩余的时间
	 */
	public void onRemainGameTimeCountDown(int remainSeconds);
}
