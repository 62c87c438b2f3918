/*
 * Posts a reply to a comment, with its text and the id of the user being replied to, and turns the
 * answer into a CommentReply. setupKeyValues always supplies all three parameters under fixed
 * keys. parseResult returns either a 200 pair holding the new reply or a -1 pair holding the
 * server message.
 */
package com.garnorio.ccpay.network.protocols.b;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 发表评论回复
 */
public class PostSubjectCommentReply extends BaseRequest {

	private String commentId;
	private String replyContent;
	private String replyToUserId;

	public PostSubjectCommentReply(Context context, String commentId, String replyContent, String replyToUserId, RequestListener rl) {
		super(context, rl);
		this.commentId = commentId;
		this.replyContent = replyContent;
		this.replyToUserId = replyToUserId;
		mActionName = "v3.forum.postSubjectCommentReply";
	}

	@Override
	public Object parseResult(JSONObject resultObject) {
		try {
			JSONObject object = resultObject.getJSONObject(mActionName);
			if (object.getBoolean("isSuccess")) {
				// results must be a JSON object. If it is absent or of another type, getJSONObject
				// throws and ERROR is returned instead of a -1 pair.
				CommentReply data = new CommentReply(object.getJSONObject("results"));
				return new Pair(200, data);
			} else {
				String msg = object.getString("msg");
				// The server code is not read, so callers get only -1 and msg.
				return new Pair(-1, msg);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap keyValues) {
		keyValues.put("comment_id", commentId);
		keyValues.put("reply_content", replyContent);
		keyValues.put("reply_to_user_id", replyToUserId);
	}
}
