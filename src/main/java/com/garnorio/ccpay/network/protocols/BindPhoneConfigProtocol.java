/*
 * Fetches the setting for whether active login requires a bound phone, sends no parameters and
 * turns the nested reply into a BindPhoneConfigBean. Success yields code 200 with the bean,
 * failure yields -1 with the server message.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.BindPhoneConfigBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.LogUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取主动登录是否绑定手机号
 */
public class BindPhoneConfigProtocol extends BaseRequest {

    public BindPhoneConfigProtocol(Context ctx, RequestListener iml) {
        super(ctx, iml);
        mActionName = "v4.sdk.getBindPhoneConfig";
    }


    @Override
    public Object parseResult(JSONObject response) {
        try {
            // The null check only guards the log line; a null response still fails at the lookup
            // below and ends in ERROR.
            if(response!=null) {
                LogUtils.log("获取主动登录是否绑定手机号===============获取到结果===> " + response);
            }
            JSONObject rootObject = response.getJSONObject(mActionName);
            String msg = rootObject.getString("msg");
            boolean isSuccess = rootObject.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject jRrsult = rootObject.optJSONObject("results");
                if (jRrsult != null) {
                    BindPhoneConfigBean bean = new BindPhoneConfigBean(jRrsult);

                    return new Pair(200, bean);
                } else {
                    // Callers must handle a null payload even when the code is 200, because
                    // results may be absent.
                    return new Pair(200, null);
                }
            } else {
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
