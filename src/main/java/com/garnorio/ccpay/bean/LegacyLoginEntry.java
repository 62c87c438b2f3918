package com.garnorio.ccpay.bean;

import java.io.Serializable;

/**
 * 旧版本保存在 login_info 文件中的登录记录，只用于迁移
 */
public class LegacyLoginEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userName;

    public String getUserName() {
        return userName;
    }
}
