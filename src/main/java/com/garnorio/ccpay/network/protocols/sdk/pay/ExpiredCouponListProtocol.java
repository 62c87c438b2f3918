/*
 * Pages through the expired coupon list. page and page_size are sent as ints. parseResult builds a
 * CouponBean for each array element and sets its status to 2, then returns code 200 with the list,
 * or -1 with msg.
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

/** 
 *  已过期的代金券列表
 */
public class ExpiredCouponListProtocol extends BaseRequest {

	private int page;
	private int pageSize;
	
	public ExpiredCouponListProtocol(Context context, int page, int pageSize,
			RequestListener listener) {
		super(context, listener);
		this.page = page;
		this.pageSize = pageSize;
		mActionName = "v3.userCoupon.expiredList";
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				List<CouponBean> couponList = new ArrayList<CouponBean>();
				// A results value that is not an array gives an empty page. A missing results key
				// throws, and the call returns ERROR.
				if(returnData.get("results") instanceof JSONArray){
					JSONArray results = returnData.getJSONArray("results");
					for (int i = 0; i < results.length(); i++) {
						JSONObject result = results.getJSONObject(i);
						CouponBean coupon = new CouponBean(result);
						// Every coupon from this list gets status 2 whatever its JSON contained,
						// because the assignment runs after the CouponBean constructor.
						coupon.status = 2;
						couponList.add(coupon);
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
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap header) {
		header.put("page", page);
		header.put("page_size", pageSize);
	}

}
