package com.garnorio.ccpay.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
        this(object.optString("imageUrl"));
        videoUrl = object.optString("videoUrl");
    }

    public MediaItem(String imageUrl) {
        this.imageUrl = imageUrl;
        url = imageUrl;
    }

    /**
     * 解析图片列表：每一项可以是图片地址，也可以是带 imageUrl / videoUrl 的对象
     */
    public static List<MediaItem> parseList(JSONArray array) {
        List<MediaItem> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            list.add(item != null ? new MediaItem(item) : new MediaItem(array.optString(i)));
        }
        return list;
    }
}
