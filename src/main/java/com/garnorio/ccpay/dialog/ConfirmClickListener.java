/*
 * Forwards a confirm-button click to the host AccountNoticeDialog's actionManager.onConfirm, and
 * does nothing when actionManager is null.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 确定点击
 *
 */
class ConfirmClickListener implements View.OnClickListener {

	final AccountNoticeDialog host;

	ConfirmClickListener(AccountNoticeDialog accountNoticeDialog) {
		this.host = accountNoticeDialog;
	}

	@Override
	public void onClick(View view) {
		if (host.actionManager != null)
			host.actionManager.onConfirm();
	}
}
