package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.FlashCheckResult;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 闪验本地登录: signs in with the phone and one-key token saved on this device.
 */
public class ShanyanLoginProtocol extends BaseRequest {

    public ShanyanLoginProtocol(Context context, RequestListener listener) {
        super(context, listener);
        mActionName = "v3.user.loginByShanyanLocal";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.object(root, mActionName, ReplyReader.loginUser(mContext, 4));
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        FlashCheckResult saved = ZhuanfuPreferences.getInstance().getLoginByShanyan(mContext);
        keyValues.put("phone", saved.phone);
        keyValues.put("token", saved.token);
    }
}
