/*
 * Builds the v3.sub.account.check request for one account ID and turns its reply into a result
 * pair. A reported success gives (200, true), a reported failure gives (-1, server message), and
 * an unreadable reply gives the inherited ERROR value.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 判断是否为子账号
 */
public class AccountCheckProtocol extends BaseRequest {

    /** 子账号ID */
    private String accountId;

    public AccountCheckProtocol(Context context, String accountId, RequestListener requestListener) {
        super(context, requestListener);
        this.accountId = accountId;
        mActionName = "v3.sub.account.check";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            // The reply nests the payload under the action name, so a missing key makes
            // getJSONObject throw and the call falls through to ERROR.
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess) {
                return new Pair<>(200, true);
            } else {
                String errMsg = jsonObject1.getString("msg");
                return new Pair<>(-1, errMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        keyValues.put("accountId", accountId);
    }
}
