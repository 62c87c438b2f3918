/*
 * Fetches the advertisement shown at logout, sends no parameters and wraps the results object in a
 * LogOutAdvBean.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.LogOutAdvBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取登出广告
 */

public class LogOutAdvProtocol extends BaseRequest {

    public LogOutAdvProtocol(Context ctx, RequestListener iml) {
        super(ctx, iml);
        mActionName = "v3.commonservice.getSdkLogOutAdv";
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject jResponse = response.getJSONObject(mActionName);
            boolean isSuc = jResponse.getBoolean("isSuccess");
            if (isSuc) {
                // getJSONObject throws when results is missing or not an object, so a successful
                // reply without an advert ends in ERROR rather than returning a null bean.
                JSONObject jRst = jResponse.getJSONObject("results");
                LogOutAdvBean logOutAdvBean = new LogOutAdvBean(jRst);
                return new Pair(200, logOutAdvBean);
            } else {
                String msg = jResponse.getString("msg");
                // Failure maps to -1 with the server message, whatever code the server sent.
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {
    }

}
