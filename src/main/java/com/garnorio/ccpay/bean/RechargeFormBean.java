package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 充值表单配置
 */
public class RechargeFormBean {

    public RechargeFormBean(JSONObject object) {
    }
}
