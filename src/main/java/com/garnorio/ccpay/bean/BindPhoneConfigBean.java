package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 绑定手机配置
 */
public class BindPhoneConfigBean {

    public BindPhoneConfigBean(JSONObject object) {
    }
}
