/*
 * Saves a bitmap through UserInfoFactory using the host dialog's context, then posts a
 * ShowEncodedRunnable carrying the returned text through the host's handler so it can be shown as
 * a toast.
 */
package com.garnorio.ccpay.dialog;

import android.graphics.Bitmap;

import com.garnorio.ccpay.utils.UserInfoFactory;

/**
 * 图片保存线程
 *
 */
class BitmapEncodeTask implements Runnable {

	final AccountNoticeDialog host;

	final Bitmap bitmap;

	BitmapEncodeTask(AccountNoticeDialog accountNoticeDialog, Bitmap bitmap1) {
		this.host = accountNoticeDialog;
		this.bitmap = bitmap1;
	}

	@Override
	public void run() {
		StringBuffer buffer = (new StringBuffer()).append(
				UserInfoFactory.saveScreenshotToGallery(
						host.mContext, bitmap));
		host.postDelayed(
				new ShowEncodedRunnable(this, buffer),
				0L);
	}
}
