package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 充值卡面额
 */
public class CardTypeBean {
    /**
     * 名称
     */
    public String name;

    public CardTypeBean(JSONObject object) {
        name = object.optString("name");
    }
}
