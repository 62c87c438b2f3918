/*
 * Loads one page of replies to a comment and parses each entry into a CommentReply. The
 * constructor fixes the comment id, page and page size. setupKeyValues sends them as comment_id,
 * page and page_size. parseResult returns a 200 pair holding the list, or a -1 pair holding the
 * server message.
 */
package com.garnorio.ccpay.network.protocols.b;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取评论回复列表
 */
public class SubjectCommentReplyList extends BaseRequest {

    private String commentId;
    private int page;
    /**
     * Sent unchanged as page_size. No bound is checked here, so zero or negative values go to the
     * server as they are.
     */
    private int pageSize;

    public SubjectCommentReplyList(Context context, String commentId, int page, int pageSize, RequestListener rl) {
        super(context, rl);
        this.commentId = commentId;
        this.page = page;
        this.pageSize = pageSize;
        mActionName = "v3.forum.subjectCommentReplyList";
    }

    @Override
    public Object parseResult(JSONObject resultObject) {
        try {
            JSONObject object = resultObject.getJSONObject(mActionName);
            if (object.getBoolean("isSuccess")) {
                List<CommentReply> data = new ArrayList<CommentReply>();
                // A null or non-array results value gives an empty list with 200, the same as a
                // comment with no replies on this page. If the key is missing, get throws and
                // ERROR is returned.
                if (object.get("results") instanceof JSONArray) {
                    JSONArray tempArr = object.getJSONArray("results");
                    for (int i = 0; i < tempArr.length(); i++) {
                        JSONObject jsonObject = tempArr.getJSONObject(i);
                        // Replies keep the server's order. A single element that is not an object
                        // throws, the partial list is discarded and ERROR is returned.
                        data.add(new CommentReply(jsonObject));
                    }
                }
                return new Pair(200, data);
            } else {
                String msg = object.getString("msg");
                // Failures pass on only -1 and msg. If msg is missing as well, it throws and ERROR
                // is returned.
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
        keyValues.put("page", page);
        // Both ints are put in as boxed Integers, not strings. The TreeMap orders the keys
        // regardless of the order of these puts.
        keyValues.put("page_size", pageSize);
    }
}
