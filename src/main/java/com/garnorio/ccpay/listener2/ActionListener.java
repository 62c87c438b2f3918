/*
 * Callback that ActionManager invokes on each registered listener during updateAction.
 */
package com.garnorio.ccpay.listener2;

public interface ActionListener {

	void updateAction();
}
