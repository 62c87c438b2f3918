package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 评论下的回复
 */
public class CommentReply {
    public String replyId;
    public String content;
    /**
     * 发表时间（毫秒）
     */
    public long createTime;
    /**
     * 回复用户：平铺的 userId / userName，或 user 对象中的 userId / displayName
     */
    public String userId;
    public String userName;

    public CommentReply(JSONObject object) {
        replyId = object.optString("replyId");
        content = object.optString("content");
        createTime = object.optLong("createTime");
        SubjectBean.User user = SubjectBean.User.from(object);
        userId = object.optString("userId", user.userId);
        userName = object.optString("userName", user.displayName);
    }
}
