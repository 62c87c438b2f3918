package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 活动分类
 */
public class ActivityFlag {
    /**
     * 分类名称
     */
    public String name;
    /**
     * 分类类型，-1 表示全部
     */
    public int type;

    public ActivityFlag() {
    }

    public ActivityFlag(JSONObject object) {
        name = object.optString("name");
        type = object.optInt("type");
    }
}
