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
    public String userId;
    public String userName;
    /**
     * 被回复的用户
     */
    public String replyToUserId;
    public String replyToUserName;

    public CommentReply(JSONObject object) {
        replyId = object.optString("replyId");
        content = object.optString("content");
        createTime = object.optLong("createTime");
        userId = object.optString("userId");
        userName = object.optString("userName");
        replyToUserId = object.optString("replyToUserId");
        replyToUserName = object.optString("replyToUserName");
    }
}
