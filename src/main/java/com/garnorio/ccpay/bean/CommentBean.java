package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * 帖子评论（楼层）
 */
public class CommentBean {
    public String commentId;
    public String content;
    /**
     * 发表时间（毫秒）
     */
    public long createTime;
    /**
     * 楼层
     */
    public int floor;
    public int praiseCount;
    public boolean praised;
    public int replyCount;
    public List<MediaItem> images;
    /**
     * 评论用户：平铺的 userId / userName，或 user 对象中的 userId / displayName
     */
    public String userId;
    public String userName;

    public CommentBean(JSONObject object) {
        commentId = object.optString("commentId");
        content = object.optString("content");
        createTime = object.optLong("createTime");
        floor = object.optInt("floor");
        praiseCount = object.optInt("praiseCount");
        praised = object.optBoolean("praised");
        replyCount = object.optInt("replyCount");
        images = MediaItem.parseList(object.optJSONArray("images"));
        SubjectBean.User user = SubjectBean.User.from(object);
        userId = object.optString("userId", user.userId);
        userName = object.optString("userName", user.displayName);
    }
}
