/*
 * Asks whether one transaction has been paid. setupKeyValues sends transaction_no. parseResult
 * wraps the results object in an OrderPaidBean under code 200, or returns -1 with msg when
 * isSuccess is false.
 */
package com.garnorio.ccpay.network.protocols.sdk.pay;

import android.content.Context;

import com.garnorio.ccpay.bean.OrderPaidBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/** 
 * 检测订单交易状态
 */
public class CheckOrderPaidProtocol extends BaseRequest {

	private String transactionNo;
	
	public CheckOrderPaidProtocol(Context context, String transactionNo,
			RequestListener listener) {
		super(context, listener);
		this.transactionNo = transactionNo;
		mActionName = "v3.payment.checkOrderPaid";
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				// getJSONObject throws if results is missing or is not an object, so a successful
				// reply without it ends in ERROR rather than a Pair.
				JSONObject result = returnData.getJSONObject("results");
				OrderPaidBean checkResult = new OrderPaidBean(result);
				return new Pair(200, checkResult);
			} else {
				String info = returnData.getString("msg");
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
	}

}
