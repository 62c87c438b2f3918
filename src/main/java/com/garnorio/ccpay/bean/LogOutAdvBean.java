package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 退出游戏时显示的广告
 */
public class LogOutAdvBean {
    public String imageUrl;
    /**
     * 点击图片打开的地址
     */
    public String linkUrl;

    public LogOutAdvBean(JSONObject object) {
        imageUrl = object.optString("imageUrl");
        linkUrl = object.optString("linkUrl");
    }
}
