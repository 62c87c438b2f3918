/*
 * Runs a server check before login with no parameters, overriding needUserInfo and needSubsidiary
 * to return false. Success returns 200 with the message; failure returns the server's own code.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 登录前检查
 */
public class LoginPreCheckProtocol extends BaseRequest {

    public LoginPreCheckProtocol(Context ctx, RequestListener iml) {
        super(ctx, iml);
        this.mActionName = "v3.user.loginBybeforeCheck";
    }

    @Override
    protected boolean needUserInfo() {
        return false;
    }

    @Override
    protected boolean needSubsidiary() {
       return false;
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject rootObject = response.getJSONObject(mActionName);
            String msg = rootObject.getString("msg");
            boolean isSuccess = rootObject.getBoolean("isSuccess");
            if (isSuccess) {
                return new Pair(200, msg);
            } else {
                // code is parsed from a string, so a missing or non-numeric code throws and
                // becomes ERROR instead of a failure Pair.
                int code = Integer.parseInt(rootObject.getString("code"));
                return new Pair(code, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {

    }
}
