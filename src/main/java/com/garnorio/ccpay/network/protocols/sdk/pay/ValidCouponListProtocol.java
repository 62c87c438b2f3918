/*
 * Pages through the valid coupon list, sending page and page_size and building a CouponBean from
 * each array element. Unlike ExpiredCouponListProtocol, it leaves each coupon's status as the
 * CouponBean constructor set it. Success returns code 200 with the list, and failure returns -1
 * with msg.
 */
package com.garnorio.ccpay.network.protocols.sdk.pay;

import android.content.Context;

import com.garnorio.ccpay.bean.CouponBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ValidCouponListProtocol extends BaseRequest {

	private int page;
	private int pageSize;
	
	public ValidCouponListProtocol(Context context,int page,int pageSize,RequestListener listener) {
		super(context,listener);
		this.page = page;
		this.pageSize = pageSize;
		mActionName = "v3.userCoupon.validList";
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				List<CouponBean> couponList = new ArrayList<CouponBean>();
				// A non-array results value gives an empty list rather than an error.
				if(returnData.get("results") instanceof JSONArray){
					JSONArray results = returnData.getJSONArray("results");
					for (int i = 0; i < results.length(); i++) {
						JSONObject result = results.getJSONObject(i);
						CouponBean coupon = new CouponBean(result);
						couponList.add(coupon);
					}
				}
				return new Pair(200, couponList);
			} else {
				String info = returnData.getString("msg");
				return new Pair(-1, info);
			}
		} catch (Exception e) {
			// Any parse failure is only logged, and the method then returns ERROR below.
			e.printStackTrace();
		}
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap header) {
		header.put("page", page);
		header.put("page_size", pageSize);
	}

}
