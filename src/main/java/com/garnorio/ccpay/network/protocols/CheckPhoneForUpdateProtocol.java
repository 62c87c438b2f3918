/*
 * Submits a verification code to check the current phone before it is changed. It returns the
 * server message with code 200 on success or -1 on failure.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 验证手机号的请求提交
 */
public class CheckPhoneForUpdateProtocol extends BaseRequest {

    private String validateCode;

    public CheckPhoneForUpdateProtocol(Context ctx, String validateCode, RequestListener iml) {
        super(ctx, iml);
        this.validateCode = validateCode;
        mActionName = "v3.user.checkCurrentPhoneForUpdatePhone";
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject rootObject = response.getJSONObject(mActionName);
            // msg is read before isSuccess, so a reply lacking msg ends in ERROR even when the
            // check succeeded.
            String msg = rootObject.getString("msg");
            boolean isSuccess = rootObject.getBoolean("isSuccess");
            if (isSuccess) {
                return new Pair(200, msg);
            } else {
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {
        // Sent under the snake-case key validate_code, unlike the camel-case keys used by most of
        // these requests.
        _map.put("validate_code", this.validateCode);
    }
}
