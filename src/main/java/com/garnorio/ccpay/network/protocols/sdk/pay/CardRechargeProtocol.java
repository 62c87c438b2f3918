/*
 * Submits a card recharge (issuer code, card money, serial and password) against a transaction and
 * reports the server's message. The action name comes from the caller rather than being fixed, so
 * parseResult looks up the reply under whatever name was passed in. Both outcomes carry msg, with
 * code 200 on success and -1 on failure.
 */
package com.garnorio.ccpay.network.protocols.sdk.pay;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/** 
 * 卡密充值
 */
public class CardRechargeProtocol extends BaseRequest {
	private String transactionNo;
	private String cardMoney;
	private String issuerCode;
	private String cardSn;
	private String cardPwd;

	public CardRechargeProtocol(Context context, String transactionNo,
			String issuerCode, String cardMoney, String cardSn, String cardPwd,String actionName,
			RequestListener listener) {
		super(context, listener);
		this.transactionNo = transactionNo;
		this.issuerCode = issuerCode;
		this.cardMoney = cardMoney;
		this.cardSn = cardSn;
		this.cardPwd = cardPwd;
		// This must match the key the server wraps its reply in, because parseResult reads
		// response.getJSONObject(mActionName).
		mActionName = actionName;
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			// msg is read before isSuccess, so a reply without msg ends in ERROR even when it
			// succeeded.
			String info = returnData.getString("msg");
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				return new Pair(200, info);
			} else {
				return new Pair(-1, info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap header) {
		header.put("transaction_no", transactionNo);
		header.put("issuer_code", issuerCode);
		header.put("card_money", cardMoney);
		header.put("card_sn", cardSn);
		header.put("card_pwd", cardPwd);
	}

	@Override
	protected boolean needSubsidiary() {
		return true;
	}
}
