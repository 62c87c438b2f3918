package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 手机号绑定的账号信息
 */
public class UserCheckInfo {

    public UserCheckInfo(JSONObject object) {
    }
}
