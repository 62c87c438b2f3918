/*
 * Shows the save result text collected by a BitmapEncodeTask as a long toast, using the context of
 * that task's host dialog.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 提示保存结果
 *
 */
class ShowEncodedRunnable implements Runnable {

	final BitmapEncodeTask task;

	final StringBuffer stringBuffer;

	ShowEncodedRunnable(BitmapEncodeTask bitmapEncodeTask,
			StringBuffer stringBuffer) {
		this.task = bitmapEncodeTask;
		this.stringBuffer = stringBuffer;
	}

	@Override
	public void run() {
		ToastUtils.showLongToast(
				task.host.mContext,
				stringBuffer.toString());
	}
}
