/*
 * Callback that ActionRegistry invokes on each registered listener during updateAction.
 */
package com.garnorio.ccpay.listener2;

public interface ActionRegistryListener {

	void updateAction();
}
