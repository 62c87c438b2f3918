package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 在线心跳: tells the server the user is playing; action "offline" ends the session.
 */
public class HeartBeatProtocol extends BaseRequest {

    private String userId;
    private String appId;
    private String mac;
    private String action;

    public HeartBeatProtocol(Context context, String userId, String appId, String mac, String action, RequestListener listener) {
        super(context, listener);
        this.userId = userId;
        this.appId = appId;
        this.mac = mac;
        this.action = action;
        mActionName = "v3.sdk.heartBeat";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.message(root, mActionName);
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("uid", userId);
        keyValues.put("app_id", appId);
        keyValues.put("mac", mac);
        keyValues.put("action", action);
    }
}
