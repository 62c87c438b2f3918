/*
 * Asks the server about a username, sending only that name and returning the boolean the server
 * puts in results.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class CheckAccountProtocol extends BaseRequest {

    private String username;

    public CheckAccountProtocol(Context ctx, String username, RequestListener iml) {
        super(ctx, iml);
        this.username = username;
        mActionName = "v3.sdk.checkAccount";
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject rootObject = response.getJSONObject(mActionName);
            boolean isSuccess = rootObject.getBoolean("isSuccess");
            if (isSuccess) {
                // results holds the boolean itself rather than an object; getBoolean accepts true,
                // false or their string forms and throws otherwise, which ends in ERROR.
                boolean isRegister = rootObject.getBoolean("results");
                return new Pair(200, isRegister);
            } else {
                String msg = rootObject.getString("msg");
                // Failure always maps to -1, whatever code the server sent.
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {
        _map.put("username", username);
    }

}
