package com.garnorio.ccsdk;

import org.json.JSONObject;

/**
 * 登录成功后交给游戏的用户
 */
public class SdkUser {

    public String primaryUid;
    public String account;
    public String primaryUserName;
    public String primaryToken;
    public String avatar;

    public SdkUser() {
    }

    public SdkUser(JSONObject results) {
        primaryUid = results.optString("primaryUid");
        account = results.optString("account");
        primaryUserName = results.optString("primaryUserName");
        primaryToken = results.optString("primaryToken");
        avatar = results.optString("avatar");
    }
}
