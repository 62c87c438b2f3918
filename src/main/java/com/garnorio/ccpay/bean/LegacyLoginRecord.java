package com.garnorio.ccpay.bean;

import java.io.Serializable;

/**
 * 旧版本（177）保存在外部存储 login_info 文件中的登录记录，只用于迁移
 */
public class LegacyLoginRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userName;
    /**
     * 登录时间（毫秒）
     */
    private long timestamp;

    public String getUserName() {
        return userName;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
