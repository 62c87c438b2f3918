/*
 * Searches forum posts within a section for a query, one page at a time, and parses the hits into
 * SubjectBean objects. The constructor fixes the section, query, page and page size.
 * setupKeyValues sends them as section_id, q, page and page_size. parseResult returns a 200 pair
 * holding the list or a -1 pair holding the server message.
 */
package com.garnorio.ccpay.network.protocols.b;

import android.content.Context;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索帖子
 */
public class SearchForumSubject extends BaseRequest {

	private String sectionId;
	private String query;
	private int page;
	private int pageSize;

	public SearchForumSubject(Context context, String sectionId, String query, int page, int pageSize, RequestListener rl) {
		super(context, rl);
		this.sectionId = sectionId;
		this.query = query;
		this.page = page;
		this.pageSize = pageSize;
		mActionName = "v3.search.forumSubject";
	}

	@Override
	public Object parseResult(JSONObject resultObject) {
		try {
			JSONObject object = resultObject.getJSONObject(mActionName);
			if (object.getBoolean("isSuccess")) {
				List<SubjectBean> data = new ArrayList<SubjectBean>();
				// If results is not an array (null or an object), the result is an empty list with
				// 200, the same as no hits. If the key is missing, get throws and ERROR is
				// returned.
				if (object.get("results") instanceof JSONArray) {
					JSONArray tempArr = object.getJSONArray("results");
					for (int i = 0; i < tempArr.length(); i++) {
						JSONObject jsonObject = tempArr.getJSONObject(i);
						// Hits keep the order the server returned them in. One element that is not
						// an object aborts the whole page with ERROR.
						data.add(new SubjectBean(jsonObject));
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
		keyValues.put("q", query);
		// page and pageSize are put in as boxed Integers, not strings. Their range, and whether
		// paging starts at 0 or 1, are left to the server.
		keyValues.put("page", page);
		keyValues.put("page_size", pageSize);
	}
}
