/*
 * Loads one page of posts from a forum section, narrowed by a subject slug, and parses each entry
 * into a SubjectBean. The constructor fixes the section id, slug, page and page size.
 * setupKeyValues sends them as section_id, subject_slug, page and page_size. parseResult returns a
 * 200 pair holding the list or a -1 pair holding the server message.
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
 * 获取板块下帖子列表
 */
public class SubjectListBySection extends BaseRequest {

	private String sectionId;
	/**
	 * Sent unchanged as subject_slug. Its meaning and the values it accepts are decided by the
	 * server.
	 */
	private String subjectSlug;
	private int page;
	private int pageSize;

	public SubjectListBySection(Context context, String sectionId, String subjectSlug, int page, int pageSize, RequestListener rl) {
		super(context, rl);
		this.sectionId = sectionId;
		this.subjectSlug = subjectSlug;
		this.page = page;
		this.pageSize = pageSize;
		mActionName = "v3.forum.subjectListBySection";
	}

	@Override
	public Object parseResult(JSONObject resultObject) {
		try {
			JSONObject object = resultObject.getJSONObject(mActionName);
			if (object.getBoolean("isSuccess")) {
				List<SubjectBean> data = new ArrayList<SubjectBean>();
				// A null or non-array results value gives an empty 200 list, indistinguishable
				// from an empty page. If the key is missing, get throws and ERROR is returned.
				if (object.get("results") instanceof JSONArray) {
					JSONArray tempArr = object.getJSONArray("results");
					for (int i = 0; i < tempArr.length(); i++) {
						JSONObject jsonObject = tempArr.getJSONObject(i);
						// Posts keep the server's order. An element that is not an object aborts
						// the page with ERROR.
						data.add(new SubjectBean(jsonObject));
					}
				}
				return new Pair(200, data);
			} else {
				String msg = object.getString("msg");
				// The server code is dropped on failure, leaving only -1 and msg.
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
		keyValues.put("subject_slug", subjectSlug);
		keyValues.put("page", page);
		// page and pageSize are put in as boxed Integers, and paging bounds are left to the
		// server.
		keyValues.put("page_size", pageSize);
	}
}
