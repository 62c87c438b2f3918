package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 充值检查结果
 */
public class RechargeCheckBean {

    public RechargeCheckBean(JSONObject object) {
    }
}
