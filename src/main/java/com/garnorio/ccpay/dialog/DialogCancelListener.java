/*
 * Forwards a cancel of the AccountNoticeDialog, such as a back-key press, to
 * actionManager.onCancel, the same call its cancel button makes, and does nothing without an
 * actionManager.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

/**
 * 弹框取消
 *
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {

	final AccountNoticeDialog host;

	DialogCancelListener(AccountNoticeDialog accountNoticeDialog) {
		this.host = accountNoticeDialog;
	}

	/**
	 * 监听对话框取消事件
	 */
	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (host.actionManager != null) {
			host.actionManager.onCancel();
		}
	}
}
