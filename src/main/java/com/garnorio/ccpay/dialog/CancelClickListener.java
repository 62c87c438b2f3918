/*
 * Forwards a cancel-button click to the host AccountNoticeDialog's actionManager.onCancel, and
 * does nothing when actionManager is null.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 取消点击
 *
 */
class CancelClickListener implements View.OnClickListener {

	final AccountNoticeDialog host;

	CancelClickListener(AccountNoticeDialog accountNoticeDialog) {
		this.host = accountNoticeDialog;
	}

	@Override
	public void onClick(View view) {
		if (host.actionManager != null) {
			host.actionManager.onCancel();
		}
	}
}
