/*
 * Binds a phone number to the current user using a flash token and the phone. On success it stores
 * the returned phone and carrier agreement details in a preferences singleton and updates the
 * SDK's current phone, then returns the raw results object with code 200. A failed reply returns
 * the server's code and message.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.prefs.ShanyanPreferences;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 绑定手机
 */
public class BindPhoneProtocol extends BaseRequest {

    private String flashToken;
    private String mPhone;

    public BindPhoneProtocol(Context ctx, String flashToken, String phone, RequestListener iml) {
        super(ctx, iml);
        this.flashToken = flashToken;
        this.mPhone = phone;
        mActionName = "v3.user.bindPhone";
    }


    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject rootObject = response.getJSONObject(mActionName);
            boolean isSuccess = rootObject.getBoolean("isSuccess");
            if (!isSuccess) {
                String msg = rootObject.getString("msg");
                // The code arrives as a string; a non-numeric value throws NumberFormatException,
                // which the catch turns into ERROR.
                int code = Integer.parseInt(rootObject.getString("code"));
                return new Pair(code, msg);
            } else {
                // 保存绑定的手机号及运营商协议信息
                JSONObject jRrsult = rootObject.getJSONObject("results");
                if (jRrsult != null) {
                    // All five getString reads happen before the first preference write, so a
                    // results object missing any key throws here, stores nothing and returns
                    // ERROR.
                    String phoneNum = jRrsult.getString("phone");
                    String protocolName = jRrsult.getString("protocolName");
                    String operator = jRrsult.getString("phoneOperator");
                    String protocolDesc = jRrsult.getString("protocolDesc");
                    String protocolUrl = jRrsult.getString("protocolurl");
                    ShanyanPreferences.getInstance().setBindPhone(phoneNum);
                    ShanyanPreferences.getInstance().setBindProtocolName(protocolName);
                    ShanyanPreferences.getInstance().setBindPhoneOperator(operator);
                    ShanyanPreferences.getInstance().setBindProtocolDesc(protocolDesc);
                    ShanyanPreferences.getInstance().setBindProtocolUrl(protocolUrl);
                    // Runs after the preferences are written, so the SDK and the stored values
                    // hold the same phone.
                    SDK.getInstance().updatePhone(phoneNum);
                    return new Pair(200, jRrsult);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {
        _map.put("flashToken", this.flashToken);
        _map.put("phone", this.mPhone);
    }
}
