/*
 * Places an order for a quantity of coupon goods and returns the order data. On success, the
 * results object becomes a MessageBean with isCouponOrder set to true. On failure, the server's
 * own code is returned with msg in place of -1.
 */
package com.garnorio.ccpay.network.protocols.sdk.pay;

import android.content.Context;

import com.garnorio.ccpay.bean.MessageBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/** 
 * 代金券下单
 */
public class CreateCouponOrderProtocol extends BaseRequest {

	private String quantity;
	private String goodsId;
	
	public CreateCouponOrderProtocol(Context context, String goodsId,
			String quantity,RequestListener listener) {
		super(context,listener);
		this.goodsId = goodsId;
		this.quantity = quantity;
		mActionName = "v3.payment.createCouponOrder";
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			String info = returnData.getString("msg");
			// optInt gives 0 when code is absent, so a failure without a code is returned as
			// Pair(0, msg).
			int code = returnData.optInt("code");
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				// getJSONObject throws if a successful reply lacks a results object, which makes
				// the call return ERROR.
				JSONObject results = returnData.getJSONObject("results");
				MessageBean message = new MessageBean(results);
				message.isCouponOrder = true;
				return new Pair(200, message);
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
		header.put("goods_id", goodsId);
		header.put("quantity", quantity);
	}

	@Override
	protected boolean needSubsidiary() {
		return true;
	}
}
