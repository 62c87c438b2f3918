/*
 * Fetches one post by its subject id and parses it into a SubjectBean. It works like the comment
 * detail request: 200 with the bean when results is an object. Otherwise it returns msg paired
 * with the server code, or 3000 when success arrived without an object.
 */
package com.garnorio.ccpay.network.protocols.b;

import android.content.Context;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取帖子详情
 */
public class SubjectDetail extends BaseRequest {

	private String subjectId;

	public SubjectDetail(Context context, String subjectId, RequestListener rl) {
		super(context, rl);
		this.subjectId = subjectId;
		mActionName = "v3.forum.subjectDetail";
	}

	@Override
	public Object parseResult(JSONObject resultObject) {
		try {
			JSONObject object = resultObject.getJSONObject(mActionName);
			// optInt gives 0 when code is absent, so a failed reply without a code returns a 0
			// pair.
			int code = object.optInt("code");
			if (object.getBoolean("isSuccess")) {
				SubjectBean data;
				// The instanceof check turns JSON null or an array into code 3000 instead of an
				// exception. A missing results key still makes get throw, and ERROR is returned.
				if (object.get("results") instanceof JSONObject) {
					JSONObject tempArr = object.getJSONObject("results");
					data = new SubjectBean(tempArr);
					return new Pair(200, data);
				}else {
					code =3000;
				}
			}
			String msg = object.getString("msg");
			// If msg is missing on this shared path, it throws and ERROR is returned.
			return new Pair(code, msg);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap keyValues) {
		keyValues.put("subject_id", subjectId);
	}
}
