package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 登录后弹出的活动消息
 */
public class ActivityMsgInfo {
    /**
     * 标题
     */
    public String title;
    /**
     * 摘要
     */
    public String summary;
    /**
     * 内容地址
     */
    public String content;
    /**
     * 图片
     */
    public String imageUrl;
    /**
     * 图片说明
     */
    public String imageDesc;
    /**
     * 是否已参与
     */
    public boolean joined;
    /**
     * 是否跳转到用户中心
     */
    public boolean userCenter;
    /**
     * 是否可打开活动项
     */
    public boolean openable;
    /**
     * 活动项id
     */
    public String itemId;
    /**
     * 活动项标题
     */
    public String itemTitle;

    public ActivityMsgInfo(JSONObject object) {
        title = object.optString("title");
        summary = object.optString("summary");
        content = object.optString("content");
        imageUrl = object.optString("imageUrl");
        imageDesc = object.optString("imageDesc");
        joined = object.optBoolean("joined");
        userCenter = object.optBoolean("userCenter");
        openable = object.optBoolean("openable");
        itemId = object.optString("itemId");
        itemTitle = object.optString("itemTitle");
    }
}
