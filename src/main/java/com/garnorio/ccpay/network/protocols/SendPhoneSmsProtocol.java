/*
 * Sends an SMS verification code to a phone number. The caller supplies the action name, so one
 * class serves several SMS calls. The phone goes under new_phone for v3.user.sendUpdatePhoneSms
 * and under phone for every other action. The reply becomes Pair(200, msg) or Pair(-1, msg).
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 发送短信接口
 * 获取修改手机号验证码 v3.user.sendUpdatePhoneSms 时传 new_phone，其余接口传 phone
 */
public class SendPhoneSmsProtocol extends BaseRequest {

    // 手机号
    private String mPhone;

    public SendPhoneSmsProtocol(Context context, String actionName, String phone, RequestListener listener) {
        super(context, listener);
        this.mPhone = phone;
        // The caller's action name is also the key parseResult uses to find the reply, so it must
        // match the server's reply key.
        this.mActionName = actionName;
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);
            String msg = jsonRoot.getString("msg");
            if (jsonRoot.getBoolean("isSuccess")) {
                return new Pair(200, msg);
            } else {
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        // The parameter key is picked by an exact string match, so any other action name, even a
        // similar one, sends phone.
        if ("v3.user.sendUpdatePhoneSms".equals(mActionName)) {
            params.put("new_phone", mPhone);
        } else {
            params.put("phone", mPhone);
        }
    }
}
