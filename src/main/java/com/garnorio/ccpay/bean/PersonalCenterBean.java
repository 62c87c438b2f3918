package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 用户中心数据
 */
public class PersonalCenterBean {
    /**
     * 顶部横幅图片
     */
    public String bannerUrl;
    /**
     * 可用优惠券数量
     */
    public int couponCount;
    /**
     * 礼包数量
     */
    public int giftCount;
    /**
     * 新礼包数量
     */
    public int newGiftCount;
    /**
     * 是否显示活动入口
     */
    public boolean activityVisible;

    public PersonalCenterBean(JSONObject object) {
        bannerUrl = object.optString("bannerUrl");
        couponCount = object.optInt("couponCount");
        giftCount = object.optInt("giftCount");
        newGiftCount = object.optInt("newGiftCount");
        activityVisible = object.optBoolean("activityVisible");
    }
}
