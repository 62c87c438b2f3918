/*
 * Callback with no arguments, invoked by ActionNotifier.notifyAction for each registered listener.
 */
package com.garnorio.ccpay.listener2;

public interface ActionListener2 {
	
	public void onAction();
	
}
