package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 帖子中的图片或视频
 */
public class MediaItem {
    /**
     * 图片地址（详情页读取）
     */
    public String imageUrl;
    /**
     * 图片地址（列表读取，与 imageUrl 相同）
     */
    public String url;
    /**
     * 视频地址
     */
    public String videoUrl;

    public MediaItem(JSONObject object) {
        imageUrl = object.optString("imageUrl");
        url = imageUrl;
        videoUrl = object.optString("videoUrl");
    }
}
