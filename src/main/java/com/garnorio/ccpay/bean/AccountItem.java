package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 小号信息
 */
public class AccountItem {
    /**
     * 小号id
     */
    public String id;
    /**
     * 小号名称
     */
    public String name;
    /**
     * 小号用户名
     */
    public String userName;
    /**
     * 状态：ban 封禁，freeze 冻结
     */
    public String state;
    /**
     * 上次登录时间
     */
    public String lastLogin;
    /**
     * 是否最近登录
     */
    public boolean recentLogin;
    /**
     * 是否选中
     */
    public boolean selected;

    public AccountItem(JSONObject object) {
        id = object.optString("id");
        name = object.optString("name");
        userName = object.optString("userName");
        state = object.optString("state");
        lastLogin = object.optString("lastLogin");
        recentLogin = object.optBoolean("recentLogin");
    }
}
