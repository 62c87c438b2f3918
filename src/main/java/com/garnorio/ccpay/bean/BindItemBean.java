package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 第三方账号绑定信息
 */
public class BindItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public final static String TYPE_QQ = "qq";
    public final static String TYPE_WECHAT = "wechat";

    /**
     * 绑定类型 qq / wechat
     */
    public String type;
    /**
     * 绑定的第三方账号名称
     */
    public String name;

    public BindItemBean(JSONObject object) {
        type = object.optString("type");
        name = object.optString("name");
    }

    public boolean isQq() {
        return TYPE_QQ.equals(type);
    }

    public boolean isWechat() {
        return TYPE_WECHAT.equals(type);
    }

    public String getName() {
        return name;
    }
}
