package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * SDK 防沉迷配置：其中的实名认证信息与策略（是否要弹实名框、能否跳过）
 */
public class SdkConfigInfo {

    public EntityAuthBean authInfo;

    public SdkConfigInfo(JSONObject object) {
        authInfo = new EntityAuthBean(object);
    }
}
