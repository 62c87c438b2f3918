/*
 * Request for the v3.forum.postSubjectComment action: it sends subject id, comment text and a
 * media id list. A successful reply is parsed into a CommentBean inside a status Pair.
 */
package com.garnorio.ccpay.network.media;

import android.content.Context;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class PostSubjectCommentRequest extends BaseRequest {
    private String subjectId;
    private String commentContent;
    private String mediaList;

    public PostSubjectCommentRequest(Context context, String subjectId, String content, String mediaList, RequestListener listener) {
        super(context, listener);
        mActionName = "v3.forum.postSubjectComment";
        this.subjectId = subjectId;
        this.commentContent = content;
        this.mediaList = mediaList;
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject2 = jsonObject.getJSONObject(mActionName);
            boolean success = jsonObject2.getBoolean("isSuccess");
            if (success) {
                // The results object becomes a CommentBean; a missing results object throws and
                // yields BaseRequest.ERROR.
                CommentBean commentBean = new CommentBean(jsonObject2.getJSONObject("results"));
                return new Pair(200, commentBean);
            }
            String msg = jsonObject2.optString("msg");
            String code = jsonObject2.optString("code");
            if (code == null) {
                code = "unknown";
            }
            if (msg == null) {
                msg = "unkown";
            }
            // Same "code : msg" failure text as PostCommonSubjectRequest, e.g. code 12 and msg bad
            // give "12 : bad".
            return new Pair(-1, code + " : " + msg);
        } catch (Exception ex) {
            return BaseRequest.ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> map) {
        map.put("subject_id", this.subjectId);
        map.put("comment_content", this.commentContent);
        // mediaList is built by PostCommentTask from the uploaded ids.
        map.put("comment_media_list", this.mediaList);
    }
}
