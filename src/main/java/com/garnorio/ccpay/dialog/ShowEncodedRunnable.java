package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 提示保存结果
 *
 */
class ShowEncodedRunnable implements Runnable {

	final BitmapEncodeTask task;

	final StringBuffer stringbuffer;

	ShowEncodedRunnable(BitmapEncodeTask bitmapencodetask,
			StringBuffer stringbuffer1) {
		this.task = bitmapencodetask;
		this.stringbuffer = stringbuffer1;
	}

	@Override
	public void run() {
		// The result string from saveScreenshotToGallery is displayed exactly as returned.
		ToastUtils.showLongToast(
				task.host.mContext,
				stringbuffer.toString());
	}
}
