/*
 * Looks up a user by phone number. It returns (200, UserCheckInfo) when a user is found, (200,
 * null) when the reply has no results object, or (-1, server message) on a reported failure.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.UserCheckInfo;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 通过手机号查用户信息
 */
public class UserCheckByPhoneProtocol extends BaseRequest {

    /** 手机号 */
    private String mPhone;

    public UserCheckByPhoneProtocol(Context context, String phone, RequestListener requestListener) {
        super(context, requestListener);
        mPhone = phone;
        mActionName = "v3.user.getUserCheckByPhone";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            // msg is required in every reply; without it the call returns ERROR.
            String msg = jsonObject1.getString("msg");
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject jsonObject2 = jsonObject1.optJSONObject("results");
                // 没有这个数据
                if (jsonObject2 == null) {
                    // Both outcomes carry 200, so callers must tell "no user found" apart by the
                    // null second value.
                    return new Pair<>(200, null);
                }
                UserCheckInfo userCheckInfo = new UserCheckInfo(jsonObject2);
                return new Pair<>(200, userCheckInfo);
            } else {
                return new Pair<>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        // The phone is sent exactly as the caller passed it.
        keyValues.put("phone",mPhone);
    }
}
