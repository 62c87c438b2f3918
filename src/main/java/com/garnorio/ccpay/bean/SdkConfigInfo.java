package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * SDK 防沉迷配置
 */
public class SdkConfigInfo {

    public SdkConfigInfo(JSONObject object) {
    }
}
