package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 小额充值提示
 */
public class RechargeNotice {
    public String title;
    /**
     * 内容（html）
     */
    public String content;
    /**
     * 是否可忽略
     */
    public boolean canIgnore;
    /**
     * 客服说明
     */
    public String serviceText;
    /**
     * 客服账号
     */
    public String serviceAccount;

    public RechargeNotice(JSONObject object) {
        title = object.optString("title");
        content = object.optString("content");
        canIgnore = object.optBoolean("canIgnore");
        serviceText = object.optString("serviceText");
        serviceAccount = object.optString("serviceAccount");
    }
}
