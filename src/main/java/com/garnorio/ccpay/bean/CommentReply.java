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
     * 回复用户，也可以是平铺的 userId / userName
     */
    public SubjectBean.User user;
    public String userId;
    public String userName;
    /**
     * 被回复的用户
     */
    public String replyToUserId;

    public CommentReply(JSONObject object) {
        replyId = object.optString("replyId");
        content = object.optString("content");
        createTime = object.optLong("createTime");
        user = SubjectBean.User.from(object);
        userId = object.optString("userId", user.userId);
        userName = object.optString("userName", user.displayName);
        replyToUserId = object.optString("replyToUserId");
    }
}
