package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 板块公告（推荐帖子）
 */
public class NoticeInfo {
    /**
     * 帖子id
     */
    public String id;
    public String title;

    public NoticeInfo(JSONObject object) {
        id = object.optString("id");
        title = object.optString("title");
    }
}
