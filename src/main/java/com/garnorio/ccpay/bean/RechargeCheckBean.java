package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 充值检查结果
 */
public class RechargeCheckBean {

    /** 小额充值提醒, 没有则为空 */
    public RechargeNotice rechargeNotice;
    /** 零充值福利卡提示, 没有则为空 */
    public ZeroRechargeBean zeroRecharge;

    public RechargeCheckBean(JSONObject object) {
        JSONObject notice = object.optJSONObject("rechargeNotice");
        rechargeNotice = notice == null ? null : new RechargeNotice(notice);
        JSONObject zero = object.optJSONObject("zeroRecharge");
        zeroRecharge = zero == null ? null : new ZeroRechargeBean(zero);
    }
}
