/*
 * Balance check prompt that fills in the balance, the order name and the price from a
 * CcPayCheckBean. The button text and click behaviour are chosen once in initViews by comparing
 * balance with price. When the balance covers the price, a click calls PayConfirmListener.onPay;
 * when it does not, a click closes the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.CcPayCheckBean;
import com.garnorio.pay.sdk.lion.R;

/**
 * 余额检测提示
 * 
 */
public class CheckBalanceDialog extends BaseDialog {

	PayConfirmListener listener;
	private CcPayCheckBean checkInfo;

	public CheckBalanceDialog(Context context, CcPayCheckBean checkInfo, PayConfirmListener listener) {
		super(context);
		this.listener = listener;
		this.checkInfo = checkInfo;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.lion_dlg_ccpay_check;
	}

	@Override
	protected void initViews(View v) {
		TextView balanceTV = (TextView) v.findViewById(R.id.lion_dlg_ccpay_check_balance);
		balanceTV.setText(String.valueOf(checkInfo.balance));

		TextView textChangename = (TextView) v.findViewById(R.id.lion_dlg_ccpay_check_order_name);
		textChangename.setText(checkInfo.orderName);

		TextView amountTV = (TextView) v.findViewById(R.id.lion_dlg_ccpay_check_price);
		amountTV.setText(String.valueOf(checkInfo.price));

		TextView buyButton = (TextView) v.findViewById(R.id.lion_dlg_ccpay_check_btn);
		// The comparison includes equality: a balance of 5 against a price of 5 counts as enough,
		// while a balance of 4 does not. The result is fixed at view creation.
		final boolean hasEnough = checkInfo.balance >= checkInfo.price;
		if (hasEnough) {
			// 够用
			buyButton.setText(R.string.lion_dlg_ccpay_check_notice_4);
		} else {
			buyButton.setText(R.string.lion_dlg_ccpay_check_notice_5);
		}
		buyButton.setOnClickListener(new CheckBalanceClickListener(this, hasEnough));

	}
}
