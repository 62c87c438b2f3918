/*
 * Fetches the settings for quick registration, which takes no parameters. A successful reply's
 * results fields are copied one by one into a new QuickRegisterInfoBean returned with 200. Failure
 * returns the server message with -1, and malformed replies give ERROR.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.QuickRegisterInfoBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取快速注册参数
 */
public class QuickRegisterInfoProtocol extends BaseRequest {

    public QuickRegisterInfoProtocol(Context context, RequestListener listener) {
        super(context, listener);
        this.mActionName = "v3.sdk.quickRegisterInfo";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);

            if (jsonRoot.getBoolean("isSuccess")) {
                JSONObject data = jsonRoot.getJSONObject("results");

                // A new bean is built on each parse, so nothing shared is changed.
                QuickRegisterInfoBean quickRegisterInfoBean = new QuickRegisterInfoBean();
                // Every field uses an opt getter, so a missing key becomes 0 or "" instead of
                // failing the parse. Only a missing results or isSuccess sends the request to
                // ERROR. loop_time is read as an int; the rest, send_num included, are read as
                // strings.
                quickRegisterInfoBean.loopTime = data.optInt("loop_time");
                quickRegisterInfoBean.sendNum = data.optString("send_num");
                quickRegisterInfoBean.status = data.optString("status");
                quickRegisterInfoBean.smsSuffixText = data.optString("smsSuffixText");
                quickRegisterInfoBean.randomUserName = data.optString("randomUserName");
                quickRegisterInfoBean.randomPassword = data.optString("randomPassword");
                quickRegisterInfoBean.registWay = data.optString("registWay");

                return new Pair(200, quickRegisterInfoBean);
            } else {
                // getString is used here, so a failure reply without msg throws and yields ERROR.
                String msg = jsonRoot.getString("msg");
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap params) {

    }
}
