/*
 * Sends an IP address to the server's IP check and returns the boolean it reports, with code 200.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 使用IP判断是否从海外登录
 */
public class CheckFromChinaProtocol extends BaseRequest {

    private String ip;

    public CheckFromChinaProtocol(Context ctx, String ip, RequestListener iml) {
        super(ctx, iml);
        this.ip = ip;
        mActionName = "v4.report.ccIp.checkFromChina";
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject rootObject = response.getJSONObject(mActionName);
            // optBoolean treats a missing or malformed isSuccess as false, and a missing results
            // as false, instead of throwing.
            boolean isSuccess = rootObject.optBoolean("isSuccess");
            if (isSuccess) {
                boolean isFromChina = rootObject.optBoolean("results");
                // There is no failure Pair here: an unsuccessful reply falls through to ERROR, so
                // callers never see the server message.
                return new Pair(200, isFromChina);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {
        _map.put("ip", ip);
    }
}
