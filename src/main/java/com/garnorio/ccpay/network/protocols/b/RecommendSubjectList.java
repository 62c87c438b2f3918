/*
 * Fetches the recommended topics for a forum section and turns each entry into a NoticeInfo. The
 * section id is the only parameter. parseResult gathers the results array into a list and returns
 * it in a 200 pair, or returns the server message with -1 on failure.
 */
package com.garnorio.ccpay.network.protocols.b;

import android.content.Context;

import com.garnorio.ccpay.bean.NoticeInfo;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取板块推荐话题
 */
public class RecommendSubjectList extends BaseRequest {

	private String sectionId;

	public RecommendSubjectList(Context context, String sectionId, RequestListener rl) {
		super(context, rl);
		this.sectionId = sectionId;
		mActionName = "v3.forum.recommendSubjectList";
	}

	@Override
	public Object parseResult(JSONObject resultObject) {
		try {
			JSONObject object = resultObject.getJSONObject(mActionName);
			if (object.getBoolean("isSuccess")) {
				List<NoticeInfo> data = new ArrayList<NoticeInfo>();
				// If results is JSON null or an object, the list stays empty and 200 is still
				// returned. If the results key is missing, get throws and ERROR is returned.
				if (object.get("results") instanceof JSONArray) {
					JSONArray tempArr = object.getJSONArray("results");
					for (int i = 0; i < tempArr.length(); i++) {
						// A single element that is not an object throws and discards the whole
						// list, so ERROR is returned.
						JSONObject jsonObject = tempArr.getJSONObject(i);
						data.add(new NoticeInfo(jsonObject));
					}
				}
				return new Pair(200, data);
			} else {
				String msg = object.getString("msg");
				return new Pair(-1, msg);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap keyValues) {
		keyValues.put("section_id", sectionId);
	}
}
