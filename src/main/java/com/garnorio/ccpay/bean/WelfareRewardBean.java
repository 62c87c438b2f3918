package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 省钱卡奖励项
 */
public class WelfareRewardBean {
    /**
     * 奖励类型 coin / coupon
     */
    public String type;
    /**
     * 奖励名称
     */
    public String name;
    /**
     * 奖励数值
     */
    public String value;
    /**
     * 奖励分类，0 为金币
     */
    public int category;
    /**
     * 是否可领取
     */
    public boolean available;
    /**
     * 是否选中
     */
    public boolean selected;

    public WelfareRewardBean(JSONObject object) {
        type = object.optString("type");
        name = object.optString("name");
        value = object.optString("value");
        category = object.optInt("category");
        available = object.optBoolean("available");
    }

    public boolean isAvailable() {
        return available;
    }
}
