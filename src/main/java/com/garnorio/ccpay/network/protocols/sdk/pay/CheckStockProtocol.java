/*
 * Checks stock for a goods item and a requested buy count, sending both as strings. parseResult
 * returns code 200 with a Boolean taken from results, or -1 with msg on failure.
 */
package com.garnorio.ccpay.network.protocols.sdk.pay;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/** 
 * 检测库存量
 */
public class CheckStockProtocol extends BaseRequest {

	private String buyCount;
	private String goodsId;
	
	public CheckStockProtocol(Context context, String goodsId, String buyCount,
			RequestListener listener) {
		super(context,listener);
		this.goodsId = goodsId;
		this.buyCount = buyCount;
		mActionName = "v3.appCoupon.checkStock";
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				// optBoolean gives false when results is missing or can't be read as a boolean, so
				// an absent flag comes back as Pair(200, false) rather than an error.
				boolean results = returnData.optBoolean("results");
				return new Pair(200, results);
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
		header.put("goods_id", goodsId);
		header.put("buy_count", buyCount);
	}

}
