/*
 * Fetches the user's real-name verification profile and writes it into the EntityAuthBean held by
 * the SDK singleton rather than returning it. Pair(200, "") only signals that the shared bean has
 * been refreshed. The request sends no parameters of its own. A failure returns the server's code
 * with its message.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.sdk.SDK;

import java.util.TreeMap;

import org.json.JSONObject;

public class GetUserAuthProfileProtocol extends BaseRequest {

    public GetUserAuthProfileProtocol(Context context, RequestListener listener) {
        super(context, listener);
        this.mActionName = "v3.sdk.getUserAuthProfile";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);
            int code = jsonRoot.getInt("code");
            if (jsonRoot.getBoolean("isSuccess")) {
                JSONObject data = jsonRoot.getJSONObject("results");
                // The shared bean is changed in place, so anything that later reads
                // SDK.getInstance().getEntityAuthBean() sees these values.
                EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
                // The opt getters turn missing fields into "", 0 or false instead of throwing, so
                // a partial profile still counts as success.
                entityAuthBean.userName = data.optString("realName");
                entityAuthBean.userCard = data.optString("idCardNumber");
                // uploadPhotoFlag == 0 未上传
                entityAuthBean.uploadIcon = data.optInt("uploadPhotoFlag") == 1;
                entityAuthBean.overseas = data.optBoolean("overseas");
                entityAuthBean.photoUrl = data.optString("idPhotoUrl");
                entityAuthBean.withSelfPhotoUrl = data.optString("idWithSelfPhotoUrl");
                entityAuthBean.userAuthStatus = data.optString("status");
                return new Pair(200, "");
            } else {
                // optString returns "" when msg is absent, so a failure without a message still
                // returns a Pair instead of ERROR.
                String msg = jsonRoot.optString("msg");
                return new Pair(code, msg);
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
