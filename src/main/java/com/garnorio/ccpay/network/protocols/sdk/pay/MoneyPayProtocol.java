/*
 * Pays a transaction from the account balance, sending only transaction_no. On success it returns
 * code 200 with msg. On failure it passes through the server's code with msg, so a failure with no
 * code arrives as Pair(0, msg), because optInt defaults to 0.
 */
package com.garnorio.ccpay.network.protocols.sdk.pay;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/** 
 * 余额支付
 */
public class MoneyPayProtocol extends BaseRequest {
	private String transactionNo;

	public MoneyPayProtocol(Context context, String transactionNo,
			RequestListener listener) {
		super(context, listener);
		this.transactionNo = transactionNo;
		mActionName = "v3.sdk.ccplayMoneyPay";
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			// msg is required even on success; if it is missing, the call returns ERROR.
			String info = returnData.getString("msg");
			int code = returnData.optInt("code");
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				return new Pair(200, info);
			} else {
				return new Pair(code, info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap header) {
		header.put("transaction_no", transactionNo);
	}

	@Override
	protected boolean needSubsidiary() {
		return true;
	}
}
