/*
 * Submits changes to an existing rebate application identified by id, sending role, server and
 * either a single consumption date or a date range. The fields are public and are set through the
 * constructor; needSubsidiary returns true. Success and failure both return the server message,
 * with code 200 or -1.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.DateUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 修改返利申请
 */
public class ModifyRebateProtocol extends BaseRequest {

    public int id;
    public String roleName;//角色名称
    public String roleId;//角色（游戏账号）id
    public String serverName;//区服（字符）
    public long rechargeDate;//消费时间，为0时使用起止日期
    public String rechargeBegin;//消费起始日期
    public String rechargeEnd;//消费结束日期

    public ModifyRebateProtocol(Context ctx, int id, String roleName, String roleID, String serverName, long
            rechargeDate, String rechargeBegin,
                                String rechargeEnd, RequestListener iml) {
        super(ctx, iml);
        this.id = id;
        this.roleName = roleName;
        this.roleId = roleID;
        this.serverName = serverName;
        this.rechargeDate = rechargeDate;
        this.rechargeBegin = rechargeBegin;
        this.rechargeEnd = rechargeEnd;
        mActionName = "v4.content.modifyRebate";
    }

    @Override
    protected boolean needSubsidiary() {
        return true;
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject jResponse = response.getJSONObject(mActionName);
            boolean isSuc = jResponse.getBoolean("isSuccess");
            if (isSuc) {
                String msg = jResponse.getString("msg");
                return new Pair(200, msg);
            } else {
                String msg = jResponse.getString("msg");
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {
        _map.put("id", id);
        _map.put("roleName", roleName);
        _map.put("roleId", roleId);
        _map.put("serverName", serverName);
        // rechargeDate chooses the mode: a nonzero value sends one formatted date at midnight, and
        // zero sends the begin and end strings instead, so only one of the two forms is ever
        // present.
        if (rechargeDate != 0) {
            _map.put("rechargeDate", DateUtils.formatDate(rechargeDate) + " 00:00:00");
        } else {
            // Begin is padded to the start of its day and end to its last second, so a range with
            // the same day at both ends covers that whole day.
            _map.put("rechargeBegin", rechargeBegin + " 00:00:00");
            _map.put("rechargeEnd", rechargeEnd + " 23:59:59");
        }
    }

}
