package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 充值检查结果
 */
public class RechargeCheckBean {
    /**
     * 小额充值提示，没有时为 null
     */
    public RechargeNotice rechargeNotice;
    /**
     * 0 元充值提示，没有时为 null
     */
    public ZeroRechargeBean zeroRecharge;

    public RechargeCheckBean(JSONObject object) {
        JSONObject notice = object.optJSONObject("rechargeNotice");
        if (notice != null) {
            rechargeNotice = new RechargeNotice(notice);
        }
        JSONObject zero = object.optJSONObject("zeroRecharge");
        if (zero != null) {
            zeroRecharge = new ZeroRechargeBean(zero);
        }
    }
}
