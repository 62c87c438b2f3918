/*
 * Requests a registration SMS under v3.user.v3SendRegisterSms, sending the phone, the SMS type and
 * an optional validation code. On success it returns the image URL from results, or "" when none
 * is given. A failure returns the server message with -1.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;
import android.text.TextUtils;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.StringUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * v3.user.v3SendRegisterSms 发送注册短信
 *
 */
public class SendRegisterSmsProtocol extends BaseRequest {

    // 手机号
    private String mPhone;
    // 验证码（为空时不传递该参数）
    private String validateCode;
    // 短信类型
    private String smsType;

    public SendRegisterSmsProtocol(Context context, String smsType, String phone, String validateCode, RequestListener listener) {
        super(context, listener);
        this.mPhone = phone;
        this.smsType = smsType;
        this.validateCode = validateCode;
        this.mActionName = "v3.user.v3SendRegisterSms";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);
            String msg = jsonRoot.getString("msg");
            if (jsonRoot.getBoolean("isSuccess")) {
                String imgUrl = "";
                // optJSONObject returns null instead of throwing, so a successful reply without
                // results still returns Pair(200, "").
                JSONObject object = jsonRoot.optJSONObject("results");
                if (object != null) {
                    // nullToEmpty makes sure the payload is never null, even if imgUrl cannot be
                    // read as a string.
                    imgUrl = StringUtils.nullToEmpty(object.optString("imgUrl"));
                }
                return new Pair(200, imgUrl);
            } else {
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        params.put("phone", mPhone);
        // TextUtils.isEmpty is true for both null and "", so in either case the validateCode key
        // is left out entirely instead of being sent blank.
        if (!TextUtils.isEmpty(validateCode)) {
            params.put("validateCode", validateCode);
        }
        // smsType is always sent, even when it is null.
        params.put("smsType", smsType);
    }
}
