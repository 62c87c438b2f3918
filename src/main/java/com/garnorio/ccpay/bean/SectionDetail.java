package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 社区板块详情
 */
public class SectionDetail {

    public SectionDetail(JSONObject object) {
    }
}
