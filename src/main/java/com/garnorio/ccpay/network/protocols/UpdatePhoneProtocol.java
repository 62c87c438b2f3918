/*
 * Changes the bound phone number, optionally proving the old one first, and turns the reply into a
 * (code, text) pair. On failure the pair carries the server's numeric code. For code 1009 the text
 * is the results object as JSON, which failureText turns back into a user message naming the other
 * account.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.BindPhoneInfo;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.pay.sdk.lion.R;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改绑定手机
 */
public class UpdatePhoneProtocol extends BaseRequest {

    /** 老手机号(可选) */
    private String oldPhone;
    /** 老手机验证码 (可选) */
    private String oldValidateCode;
    /** 新手机号 */
    private String newPhone;
    /** 新手机验证码 */
    private String newValidateCode;

    public UpdatePhoneProtocol(Context context, String oldPhone, String oldValidateCode, String newPhone, String newValidateCode, RequestListener requestListener) {
        super(context, requestListener);
        this.oldPhone = oldPhone;
        this.oldValidateCode = oldValidateCode;
        this.newPhone = newPhone;
        this.newValidateCode = newValidateCode;
        mActionName = "v3.user.updatePhone";
    }

    /**
     * The text of a failure: for 1009 (the phone is bound to another account) msg is that
     * account's info (JSON) and the text names it; any other failure keeps the server's message.
     */
    public static String failureText(Context context, int code, String msg) {
        // For 1009, msg must be the JSON that parseResult produced; if it does not parse, the raw
        // msg is returned instead.
        if (code == 1009) {
            try {
                BindPhoneInfo info = new BindPhoneInfo(new JSONObject(msg));
                // info.userName fills the placeholder in the localized string.
                return context.getString(R.string.lion_toast_phone_has_been_bound_others, info.userName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return msg;
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            String msg = jsonObject1.getString("msg");
            // code is read as a string and converted with Integer.valueOf; a non-numeric code
            // throws, and the call then returns ERROR.
            String code = jsonObject1.getString("code");
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess) {
                return new Pair<>(200, msg);
            } else {
                int resultCode = Integer.valueOf(code);
                if (resultCode == 1009) {
                    JSONObject resultJson = jsonObject1.getJSONObject("results");
                    // The results object is passed on as JSON text in the second slot, where other
                    // codes carry the message.
                    return new Pair<>(resultCode, resultJson.toString());
                }
                return new Pair<>(resultCode, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        // The old phone and its code are sent only when oldPhone is not null; an empty string
        // still sends both.
        if (oldPhone!=null) {
            keyValues.put("old_phone", oldPhone);
            keyValues.put("old_validate_code", oldValidateCode);
        }
        keyValues.put("new_phone", newPhone);
        keyValues.put("new_validate_code", newValidateCode);
    }
}
