package com.garnorio.ccpay.bean;

import com.garnorio.ccsdk.SdkUser;

import org.json.JSONObject;

/**
 * 一键注册返回的账号信息，带有生成的密码
 */
public class AccountInfoBean extends SdkUser {
    /**
     * 密码
     */
    public String pwd;

    public AccountInfoBean(JSONObject object) {
        super(object);
        pwd = object.optString("pwd");
    }
}
