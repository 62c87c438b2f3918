/*
 * Loads the personal-center data. setupKeyValues adds no parameters. parseResult wraps results in
 * a PersonalCenterBean with code 200, or returns -1 with msg when isSuccess is false.
 */
package com.garnorio.ccpay.network.protocols.sdk.pay;

import android.content.Context;

import com.garnorio.ccpay.bean.PersonalCenterBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/** 
 * 个人中心
 */
public class PersonalCenterProtocol extends BaseRequest {
	
	public PersonalCenterProtocol(Context context, RequestListener listener) {
		super(context, listener);
		mActionName = "v3.sdk.personal.center";
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				// getJSONObject throws when results is absent or not an object, which turns a
				// successful reply into ERROR.
				JSONObject results = returnData.getJSONObject("results");
				PersonalCenterBean personalCenter = new PersonalCenterBean(results);
				return new Pair(200, personalCenter);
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
		
	}

}
