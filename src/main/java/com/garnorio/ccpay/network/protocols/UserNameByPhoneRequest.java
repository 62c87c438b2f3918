/*
 * Looks up the user name tied to a phone number and validation code and returns it in a status
 * Pair.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 手机验证码登录识别用户名
 */
public class UserNameByPhoneRequest extends BaseRequest {

    private String mPhone;
    private String validateCode;

    public UserNameByPhoneRequest(Context context, String phone, String validateCode, RequestListener requestListener) {
        super(context, requestListener);
        mPhone = phone;
        this.validateCode = validateCode;
        mActionName = "v4.sdkUser.getUserNameByPhone";
    }


    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            // 返回解析数据
            jsonObject = jsonObject.getJSONObject(mActionName);
            // msg is read first, so a reply without it becomes BaseRequest.ERROR whatever
            // isSuccess says.
            String msg = jsonObject.getString("msg");
            boolean isSuccess = jsonObject.getBoolean("isSuccess");
            if (isSuccess) {
                // optString does not throw, so success with no results still returns status 200.
                String userName = jsonObject.optString("results");
                return new Pair(200, userName);
            } else {
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return BaseRequest.ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValuePairs) {
        keyValuePairs.put("phone", mPhone);
        // Sends the phone and code exactly as given.
        keyValuePairs.put("validateCode", validateCode);
    }
}
