/*
 * Likes a post and records the result locally before the listener gets the pair. On success it
 * notifies SubjectPraiseCache with false and marks the subject as praised in PraiseStore under the
 * DateUtils3 user id. A failure with code 8000 gets both updates too, but notifies with true and
 * still returns -1 with msg.
 */
package com.garnorio.ccpay.network.protocols.b;

import android.content.Context;

import com.garnorio.ccpay.listener.status.PraiseStore;
import com.garnorio.ccpay.listener.status.SubjectPraiseCache;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.DateUtils3;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 帖子点赞
 */
public class SubjectPraise extends BaseRequest {

	private String subjectId;

	public SubjectPraise(Context context, String subjectId, RequestListener rl) {
		super(context, rl);
		this.subjectId = subjectId;
		mActionName = "v3.forum.subjectPraise";
	}

	@Override
	public Object parseResult(JSONObject resultObject) {
		try {
			JSONObject object = resultObject.getJSONObject(mActionName);
			if (object.getBoolean("isSuccess")) {
				String result = object.getString("results");
				// The flag is false on this success path and true on the 8000 path.
				SubjectPraiseCache.getInstance().notifyPraised(subjectId, false);
				PraiseStore.markSubjectPraised(mContext, subjectId, DateUtils3.getInstance().getUserId());
				return new Pair(200, result);
			} else {
				// getInt throws when code is absent, so that reply returns ERROR and neither the
				// cache nor the store is updated.
				int code = object.getInt("code");

				// Code 8000 marks the post as praised locally, even though the caller receives a
				// -1 pair.
				if (code == 8000) {
					SubjectPraiseCache.getInstance().notifyPraised(subjectId, true);
					PraiseStore.markSubjectPraised(mContext, subjectId, DateUtils3.getInstance().getUserId());
				}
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
		keyValues.put("subject_id", subjectId);
	}
}
