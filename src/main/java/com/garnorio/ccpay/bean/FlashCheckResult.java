package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 一键登录（闪验）可用状态
 */
public class FlashCheckResult {
    /**
     * 闪验可用
     */
    public final static int FLASH_STATUS_OPEN = 1;
    /**
     * 检查方式：本地缓存的闪验信息
     */
    public final static int CHECK_TYPE_LOCAL = 1;

    /**
     * 闪验状态，1 为可用
     */
    public int flashStatus;
    /**
     * 检查方式，1 为本地
     */
    public int checkType;
    public String phone;
    public String phoneOperator;
    public String token;
    public String slogan;
    public String privacyName;
    public String privacyUrl;
    public String protocolName;
    public String protocolUrl;
    public String protocolDesc;

    public FlashCheckResult() {
    }

    public FlashCheckResult(JSONObject object) {
        flashStatus = object.optInt("flashStatus");
        checkType = object.optInt("checkType");
        phone = object.optString("phone");
        phoneOperator = object.optString("phoneOperator");
        token = object.optString("token");
        slogan = object.optString("slogan");
        privacyName = object.optString("privacyName");
        privacyUrl = object.optString("privacyUrl");
        protocolName = object.optString("protocolName");
        protocolUrl = object.optString("protocolUrl");
        protocolDesc = object.optString("protocolDesc");
    }

    /**
     * 闪验是否可用
     */
    public boolean isValid() {
        return flashStatus == FLASH_STATUS_OPEN;
    }

    /**
     * 是否为本地缓存的闪验信息
     */
    public boolean isLocal() {
        return checkType == CHECK_TYPE_LOCAL;
    }
}
