package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 闪验登录: signs in with the token of the carrier one-key login page.
 */
public class ProtocolLoginByShanyan extends BaseRequest {

    private String flashToken;

    public ProtocolLoginByShanyan(Context context, String flashToken, RequestListener listener) {
        super(context, listener);
        this.flashToken = flashToken;
        mActionName = "v3.user.loginByShanyan";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.object(root, mActionName, ReplyReader.loginUser(mContext, 4));
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("flashToken", flashToken);
    }
}
