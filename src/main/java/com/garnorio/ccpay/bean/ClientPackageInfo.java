package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 客户端安装包信息
 */
public class ClientPackageInfo {

    public String packageName;
    public String downloadUrl;

    public ClientPackageInfo(JSONObject object) {
        packageName = object.optString("packageName");
        downloadUrl = object.optString("downloadUrl");
    }
}
