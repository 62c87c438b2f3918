/*
 * Requests the coupons that can be used for one transaction and turns the reply into a Pair.
 * setupKeyValues sends transaction_no. parseResult reads the object stored under mActionName and
 * returns code 200 with a list of OrderCouponBean on success, or -1 with the server's msg
 * otherwise.
 */
package com.garnorio.ccpay.network.protocols.sdk.pay;

import android.content.Context;

import com.garnorio.ccpay.bean.OrderCouponBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** 
 * 获取可用代金券列表
 */
public class AvailableCouponListProtocol extends BaseRequest {

	private String transactionNo;
	
	public AvailableCouponListProtocol(Context context, String transactionNo,
			RequestListener listener) {
		super(context, listener);
		this.transactionNo = transactionNo;
		mActionName = "v3.sdk.availableCouponList";
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				List<OrderCouponBean> couponList = new ArrayList<OrderCouponBean>();
				// A results value that is not an array, such as a JSON null or an object, gives an
				// empty list rather than an error. If the results key is absent, get throws, and
				// the catch makes the call return ERROR.
				if(returnData.get("results") instanceof JSONArray){
					JSONArray results = returnData.getJSONArray("results");
					for (int i = 0; i < results.length(); i++) {
						JSONObject result = results.getJSONObject(i);
						couponList.add(new OrderCouponBean(result));
					}
				}
				return new Pair(200, couponList);
			} else {
				String info = returnData.getString("msg");
				return new Pair(-1, info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached on any parse failure, for example when isSuccess or msg is missing.
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap header) {
		header.put("transaction_no", transactionNo);
	}

}
