/*
 * Fetches the recharge form without sending any parameters and returns it as a RechargeFormBean
 * under code 200, or -1 with msg when isSuccess is false. Unlike PersonalCenterProtocol, it
 * overrides needSubsidiary to return true.
 */
package com.garnorio.ccpay.network.protocols.sdk.pay;

import android.content.Context;

import com.garnorio.ccpay.bean.RechargeFormBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/** 
 * 获取充值表单
 */
public class RechargeFormProtocol extends BaseRequest {
	
	public RechargeFormProtocol(Context context,RequestListener listener) {
		super(context,listener);
		mActionName = "v3.sdk.rechargeForm";
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				// A successful reply must carry a results object; otherwise getJSONObject throws
				// and ERROR is returned.
				JSONObject results = returnData.getJSONObject("results");
				RechargeFormBean rechargeForm = new RechargeFormBean(results);
				return new Pair(200, rechargeForm);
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
	public void setupKeyValues(TreeMap header) {}

	@Override
	protected boolean needSubsidiary() {
		return true;
	}
}
