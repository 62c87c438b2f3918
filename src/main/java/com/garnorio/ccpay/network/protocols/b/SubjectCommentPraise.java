/*
 * Likes a comment and records the result locally before the listener gets the pair. On success it
 * notifies CommentPraiseCache with false and marks the comment as praised in PraiseStore under the
 * DateUtils3 user id. A failure with code 10001 gets the same two updates, but notifies with true
 * and still returns -1 with msg.
 */
package com.garnorio.ccpay.network.protocols.b;

import android.content.Context;

import com.garnorio.ccpay.listener.status.CommentPraiseCache;
import com.garnorio.ccpay.listener.status.PraiseStore;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.DateUtils3;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 评论点赞
 */
public class SubjectCommentPraise extends BaseRequest {

    private String commentId;

    public SubjectCommentPraise(Context context, String commentId, RequestListener rl) {
        super(context, rl);
        this.commentId = commentId;
        mActionName = "v3.forum.subjectCommentPraise";
    }

    @Override
    public Object parseResult(JSONObject resultObject) {
        try {
            JSONObject object = resultObject.getJSONObject(mActionName);
            if (object.getBoolean("isSuccess")) {
                String result = object.getString("results");
                // The second argument is false on this path and true on the 10001 path, which
                // separates a new like from one the server rejected.
                CommentPraiseCache.getInstance().notifyPraised(commentId, false);
                // Recorded against both the comment id and the user id from DateUtils3.
                PraiseStore.markCommentPraised(mContext, commentId, DateUtils3.getInstance().getUserId());
                return new Pair(200, result);
            } else {
                // getInt throws when code is missing, so such a failure returns ERROR and leaves
                // the cache and store unchanged.
                int code = object.getInt("code");

                // Code 10001 still marks the comment as praised locally, while the caller receives
                // a -1 pair.
                if (code == 10001) {
                    CommentPraiseCache.getInstance().notifyPraised(commentId, true);
                    PraiseStore.markCommentPraised(mContext, commentId, DateUtils3.getInstance().getUserId());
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
        keyValues.put("comment_id", commentId);
    }
}
