/*
 * Handles the balance dialog's single button: when the balance is enough it calls the pay listener
 * if one is set, otherwise it just dismisses the host dialog.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 省钱卡余额提示界面点击接口
 *
 */
class CheckBalanceClickListener implements View.OnClickListener {

	final CheckBalanceDialog host;
	final boolean hasEnough;

	CheckBalanceClickListener(CheckBalanceDialog host, boolean hasEnough) {
		this.host = host;
		this.hasEnough = hasEnough;
	}

	@Override
	public void onClick(View v) {
		// The enough branch does not dismiss, so closing after payment is up to the
		// PayConfirmListener.
		if (hasEnough) {
			if (host.listener != null) {
				host.listener.onPay();
			}
		} else {
			host.dismiss();
		}
	}
}
