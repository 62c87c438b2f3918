/*
 * Contract for an object that ActivityFinisher can close by calling finish.
 */
package com.garnorio.ccpay.listener2;

/**
 * 功能描述：结束Activity的接口，需要被程序管理的Activity需要实现这个接口
 */

public interface Finishable {
	public void finish();
}
