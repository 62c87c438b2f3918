/*
 * Updates a single profile field, using the caller's key as the parameter name and sending the
 * value under it. The server message is returned as (200, msg) or (-1, msg).
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 修改用户资料
 */
public class UpdateProfileProtocol extends BaseRequest {

    /** key */
    private String key;
    /** value */
    private String mValue;

    public UpdateProfileProtocol(Context context, String key, String value, RequestListener requestListener) {
        super(context, requestListener);
        this.key = key;
        this.mValue = value;
        mActionName = "v3.user.updateProfile";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            // A reply without msg ends in ERROR even if it reports success.
            String msg = jsonObject1.getString("msg");
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess){
                return new Pair<>(200, msg);
            }else {
                return new Pair<>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        // The key is used exactly as given, so it must match the server's field name; e.g. key
        // nickname with value abc sends nickname=abc.
        keyValues.put(key, mValue);
    }
}
