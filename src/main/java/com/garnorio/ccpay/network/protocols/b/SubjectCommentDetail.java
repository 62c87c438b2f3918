/*
 * Fetches one comment by its id and parses it into a CommentBean. parseResult returns 200 with the
 * bean when the call succeeds and results is an object. Otherwise it returns a code paired with
 * msg: the server code, or 3000 when success arrived without an object.
 */
package com.garnorio.ccpay.network.protocols.b;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取评论详情
 */
public class SubjectCommentDetail extends BaseRequest {

	private String commentId;

	public SubjectCommentDetail(Context context, String commentId, RequestListener rl) {
		super(context, rl);
		this.commentId = commentId;
		mActionName = "v3.forum.subjectCommentDetail";
	}

	@Override
	public Object parseResult(JSONObject resultObject) {
		try {
			JSONObject object = resultObject.getJSONObject(mActionName);
			// optInt gives 0 when code is absent, so a failure without a code becomes a 0 pair.
			int code = object.optInt("code");
			if (object.getBoolean("isSuccess")) {
				if(object.optJSONObject("results")!=null){
					CommentBean data = new CommentBean(object.getJSONObject("results"));
					return new Pair(200, data);
				}else {
					// A success with no results object is reported as 3000 with msg instead of
					// 200.
					code=3000;
				}
			}
			// Shared by plain failures and the 3000 case. If msg is missing, it throws and ERROR
			// is returned.
			String msg = object.getString("msg");
			return new Pair(code, msg);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap keyValues) {
		keyValues.put("comment_id", commentId);
	}
}
