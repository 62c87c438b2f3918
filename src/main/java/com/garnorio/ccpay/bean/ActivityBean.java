package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 福利活动
 */
public class ActivityBean {
    /**
     * 活动标题
     */
    public String title;
    /**
     * 活动名称
     */
    public String name;
    /**
     * 活动简介
     */
    public String info;
    /**
     * 封面图
     */
    public String coverUrl;
    /**
     * 链接：帖子id或网页地址
     */
    public String link;
    /**
     * 链接类型 forum_subject / link
     */
    public String linkType;
    /**
     * 状态 commingsoon / ing / expired
     */
    public String status;
    /**
     * 开始时间（毫秒）
     */
    public long startTime;
    /**
     * 距开始的秒数
     */
    public long remainingSeconds;

    public ActivityBean(JSONObject object) {
        title = object.optString("title");
        name = object.optString("name");
        info = object.optString("info");
        coverUrl = object.optString("coverUrl");
        link = object.optString("link");
        linkType = object.optString("linkType");
        status = object.optString("status");
        startTime = object.optLong("startTime");
        remainingSeconds = object.optLong("remainingSeconds");
    }
}
