package com.garnorio.ccpay.utils.prefs;

/**
 * 用户访问记录：与 ZhuanfuPreferences 是同一份存储（同一文件、同一组键），
 * 这样经这里写下的访问标记能被用户中心的角标读到。
 */
public class UserPreferences {

    public static ZhuanfuPreferences getInstance() {
        return ZhuanfuPreferences.getInstance();
    }
}
