package com.garnorio.ccpay.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.garnorio.ccpay.sdk.SDK;

/**
 * 游戏在清单中的配置
 */
public class ConfigUtils {

    private static ConfigUtils instance;

    public static synchronized ConfigUtils getInstance() {
        if (instance == null) {
            instance = new ConfigUtils();
        }
        return instance;
    }

    /**
     * 实名认证是否只支持国内用户（清单 meta-data lion_inland_only，默认否）
     */
    public boolean isInlandOnly() {
        try {
            ApplicationInfo info = SDK.getInstance().getApplication().getPackageManager()
                    .getApplicationInfo(SDK.getInstance().getApplication().getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("lion_inland_only", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
