package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 客户端安装包信息
 */
public class ClientPackageInfo {

    public ClientPackageInfo(JSONObject object) {
    }
}
