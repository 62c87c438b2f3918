package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 用户中心数据
 */
public class PersonalCenterBean {

    public PersonalCenterBean(JSONObject object) {
    }
}
