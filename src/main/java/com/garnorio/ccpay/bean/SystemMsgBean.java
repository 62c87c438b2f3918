package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 系统消息
 */
public class SystemMsgBean {
    public String title;
    public String summary;
    public String content;
    /**
     * 发布时间（显示文本）
     */
    public String publishTime;
    /**
     * 时间（毫秒）
     */
    public long time;
    /**
     * 详情地址
     */
    public String url;

    public SystemMsgBean(JSONObject object) {
        title = object.optString("title");
        summary = object.optString("summary");
        content = object.optString("content");
        publishTime = object.optString("publishTime");
        time = object.optLong("time");
        url = object.optString("url");
    }
}
