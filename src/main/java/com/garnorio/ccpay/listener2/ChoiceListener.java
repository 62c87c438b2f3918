/*
 * Callback that receives a chosen AccountItem from ChoiceNotifier, plus a separate cancel
 * callback.
 */
package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.bean.AccountItem;

public interface ChoiceListener {
	
	public void onChoice(AccountItem action);
	
	public void onCancel();

}
