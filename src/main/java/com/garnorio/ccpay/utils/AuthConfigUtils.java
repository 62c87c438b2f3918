package com.garnorio.ccpay.utils;

import android.content.Context;

import com.garnorio.ccpay.network.protocols.CheckFromChinaProtocol;

/**
 * 实名认证的配置：国内 IP 的玩家不显示海外认证入口
 */
public class AuthConfigUtils {

    private static AuthConfigUtils instance;

    /**
     * 请求失败时按国内 IP 处理
     */
    boolean isChinaIp = true;

    public static synchronized AuthConfigUtils getInstance() {
        if (instance == null) {
            instance = new AuthConfigUtils();
        }
        return instance;
    }

    /**
     * 查询当前 IP 是否在国内
     */
    public void checkChinaIp(Context context) {
        new CheckFromChinaProtocol(context, "", new ChinaIpCallback(this)).postRequest();
    }

    public boolean isOverseasAuthHidden() {
        return isChinaIp;
    }
}
