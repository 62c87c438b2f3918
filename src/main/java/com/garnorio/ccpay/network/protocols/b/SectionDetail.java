/*
 * Loads the details of one forum section, looked up by app id, into the bean class of the same
 * simple name. That bean is named by its full package here because this class has the same name. A
 * success returns a 200 pair, and a failure returns -1 with the server message.
 */
package com.garnorio.ccpay.network.protocols.b;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取单个板块详细信息
 */
public class SectionDetail extends BaseRequest {

	/**
	 * Sent as app_id; the section is identified by app id, not by section id.
	 */
	private String mAppId;

	public SectionDetail(Context context, String appId, RequestListener rl) {
		super(context, rl);
		mAppId = appId;
		mActionName = "v3.forum.sectionDetailForSdk";
	}

	@Override
	public Object parseResult(JSONObject resultObject) {
		try {
			JSONObject object = resultObject.getJSONObject(mActionName);
			if (object.getBoolean("isSuccess")) {
				com.garnorio.ccpay.bean.SectionDetail sectionDetail = null;
				try {
					// If results is missing or the bean constructor throws, the inner catch takes
					// over instead of the outer one, so no ERROR is returned for this case.
					sectionDetail = new com.garnorio.ccpay.bean.SectionDetail(object.getJSONObject("results"));
				} catch (Exception e) {
					// results 无法解析为对象且 count 不大于 0 时返回空结果
					int count = object.optInt("count");
					if (count <= 0) {
						return new Pair(200, null);
					}
				}

				return new Pair(200, sectionDetail);
			} else {
				String msg = object.getString("msg");
				// A failed reply returns -1 with msg, and the server code is not passed on.
				return new Pair(-1, msg);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap keyValues) {
		keyValues.put("app_id", mAppId);
	}
}
