package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 手机号已被其他账号绑定时返回的账号信息
 */
public class BindPhoneInfo {
    /**
     * 手机号
     */
    public String phone;
    /**
     * 已绑定该手机的账号
     */
    public String userName;
    /**
     * 已绑定该手机的账号id
     */
    public String accountId;
    /**
     * 是否需要验证
     */
    public boolean needVerify;
    /**
     * 该账号是否充值过
     */
    public boolean hasRecharged;

    public BindPhoneInfo(JSONObject object) {
        phone = object.optString("phone");
        userName = object.optString("userName");
        accountId = object.optString("accountId");
        needVerify = object.optBoolean("needVerify");
        hasRecharged = object.optBoolean("hasRecharged");
    }

    public boolean needVerify() {
        return needVerify;
    }

    public boolean hasRecharged() {
        return hasRecharged;
    }
}
