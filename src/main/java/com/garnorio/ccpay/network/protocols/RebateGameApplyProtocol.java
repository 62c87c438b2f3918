/*
 * Submits a new rebate application for a game package. Its parameters are not passed to the
 * constructor; callers fill the public fields directly or through the setters before the request
 * is sent. setupKeyValues copies all nine fields into the map. needSubsidiary returns true, and
 * the reply yields the server message with code 200 or -1.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 申请返利    v3.content.userRebateGameApply
 */
public class RebateGameApplyProtocol extends BaseRequest {

    public String packageId;
    public String roleName;
    public String roleId;
    public String serverName;
    public String accountType;
    public String ccplayAccount;
    public String contactAccount;

    /**
     * The range strings are sent exactly as given, without the time suffixes the modify request
     * appends.
     */
    public String rechargeBegin;
    public String rechargeEnd;


    public RebateGameApplyProtocol(Context ctx, RequestListener iml) {
        super(ctx, iml);
        mActionName = "v3.content.userRebateGameApply";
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
        // Any field never set is put into the map as a null value.
        _map.put("packageId", packageId);
        _map.put("roleName", roleName);
        _map.put("roleId", roleId);
        _map.put("serverName", serverName);
        _map.put("accountType", accountType);
        _map.put("ccplayAccount", ccplayAccount);
        _map.put("contactAccount", contactAccount);
        _map.put("rechargeBegin", rechargeBegin);
        _map.put("rechargeEnd", rechargeEnd);
    }

    /**
     * The setters only store a value; calling one after setupKeyValues has run does not change the
     * map already built.
     */
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCcplayAccount(String ccplayAccount) {
        this.ccplayAccount = ccplayAccount;
    }

    public void setContactAccount(String contactAccount) {
        this.contactAccount = contactAccount;
    }

    public void setRechargeBegin(String rechargeBegin) {
        this.rechargeBegin = rechargeBegin;
    }

    public void setRechargeEnd(String rechargeEnd) {
        this.rechargeEnd = rechargeEnd;
    }
}
