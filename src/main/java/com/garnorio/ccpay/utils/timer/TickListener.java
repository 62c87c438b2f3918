/*
 * TickScheduler calls this about once a minute with the current time in milliseconds.
 */
package com.garnorio.ccpay.utils.timer;

public interface TickListener {

	void onTick(long time);

}
