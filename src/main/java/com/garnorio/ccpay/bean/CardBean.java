package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * 充值卡类型及其面额列表
 */
public class CardBean {
    /**
     * 卡类型名称
     */
    public String name;
    /**
     * 卡类型编码
     */
    public String code;
    /**
     * 面额列表 (CardTypeBean)
     */
    public List cards;

    public CardBean(JSONObject object) {
        name = object.optString("name");
        code = object.optString("code");
        cards = BeanListParser.parse(object.optJSONArray("cards"), CardTypeBean::new);
    }
}
