package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 钱包变动记录
 */
public class ChangeLogBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 类型名称
     */
    public String typeName;
    /**
     * 金额
     */
    public String amount;
    /**
     * 时间（毫秒）
     */
    public long time;

    public ChangeLogBean(JSONObject object) {
        typeName = object.optString("typeName");
        amount = object.optString("amount");
        time = object.optLong("time");
    }
}
