package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 0 元充值活动提示，alt 开头的为另一套文案
 */
public class ZeroRechargeBean {
    public String title;
    public String desc;
    public String picUrl;
    public String altTitle;
    public String altDesc;
    public String altPicUrl;

    public ZeroRechargeBean(JSONObject object) {
        title = object.optString("title");
        desc = object.optString("desc");
        picUrl = object.optString("picUrl");
        altTitle = object.optString("altTitle");
        altDesc = object.optString("altDesc");
        altPicUrl = object.optString("altPicUrl");
    }
}
