package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 返利申请记录
 */
public class RebateBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String title;
    public String gameName;
    public String iconUrl;
    /**
     * 状态 audited / waitAudit / rejected
     */
    public String status;
    /**
     * 驳回原因
     */
    public String rejectReason;
    /**
     * 游戏账号
     */
    public String account;
    /**
     * 平台账号
     */
    public String ccplayAccount;
    /**
     * 联系方式，QQ 以 "(QQ)" 结尾
     */
    public String contact;
    public String roleId;
    public String roleName;
    public String serverName;
    /**
     * 以下时间均为毫秒
     */
    public long applyTime;
    public long rebateTime;
    public long rechargeTime;
    public long rechargeBegin;
    public long rechargeEnd;
    public long startTime;
    public long endTime;

    public RebateBean(JSONObject object) {
        id = object.optInt("id");
        title = object.optString("title");
        gameName = object.optString("gameName");
        iconUrl = object.optString("iconUrl");
        status = object.optString("status");
        rejectReason = object.optString("rejectReason");
        account = object.optString("account");
        ccplayAccount = object.optString("ccplayAccount");
        contact = object.optString("contact");
        roleId = object.optString("roleId");
        roleName = object.optString("roleName");
        serverName = object.optString("serverName");
        applyTime = object.optLong("applyTime");
        rebateTime = object.optLong("rebateTime");
        rechargeTime = object.optLong("rechargeTime");
        rechargeBegin = object.optLong("rechargeBegin");
        rechargeEnd = object.optLong("rechargeEnd");
        startTime = object.optLong("startTime");
        endTime = object.optLong("endTime");
    }
}
