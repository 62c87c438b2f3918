package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 闪验本机号码登录: signs in with the one-key token the flash check handed out.
 */
public class TokenLoginProtocol extends BaseRequest {

    private String token;
    private int loginType;

    public TokenLoginProtocol(Context context, String token, int loginType, RequestListener listener) {
        super(context, listener);
        this.token = token;
        this.loginType = loginType;
        mActionName = "v3.user.loginByToken";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.object(root, mActionName, ReplyReader.loginUser(mContext, loginType));
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("token", token);
        keyValues.put("login_type", loginType);
    }
}
