package com.garnorio.ccpay.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值表单配置
 */
public class RechargeFormBean {
    /**
     * 充值说明
     */
    public String notice;
    /**
     * 可选金额
     */
    public List moneyList = new ArrayList();

    public RechargeFormBean(JSONObject object) {
        notice = object.optString("notice");
        JSONArray array = object.optJSONArray("moneyList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                moneyList.add(array.optString(i));
            }
        }
    }
}
