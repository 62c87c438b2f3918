package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 手机号验证码登录: signs in to the account that owns a phone (given as the phone or the
 * account's user name) with an SMS code sent to that phone.
 */
public class BindPhoneRequest extends BaseRequest {

    private String account;
    private String validateCode;

    public BindPhoneRequest(Context context, String account, String validateCode, RequestListener listener) {
        super(context, listener);
        this.account = account;
        this.validateCode = validateCode;
        mActionName = "v3.user.loginByPhoneCode";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.object(root, mActionName, ReplyReader.loginUser(mContext, 2));
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("account", account);
        keyValues.put("validate_code", validateCode);
    }
}
