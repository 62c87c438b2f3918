package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 凭证登录: signs in with a login credential (a token handed out earlier, e.g. by the
 * market app or a fast register) and its login type.
 */
public class SmsLoginRequest extends BaseRequest {

    private String credential;
    private int loginType;

    public SmsLoginRequest(Context context, String credential, int loginType, RequestListener listener) {
        super(context, listener);
        this.credential = credential;
        this.loginType = loginType;
        mActionName = "v3.user.loginByCredential";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.object(root, mActionName, ReplyReader.loginUser(mContext, loginType));
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("credential", credential);
        keyValues.put("login_type", loginType);
    }
}
