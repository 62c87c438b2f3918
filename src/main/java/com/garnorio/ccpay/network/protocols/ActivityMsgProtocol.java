/*
 * Asks whether there is an activity prompt for this package, sending the package ID from
 * AppLaunchUtils. When the reply has a results object, it is wrapped as (200, ActivityMsgInfo).
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.ActivityMsgInfo;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.AppLaunchUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取是否有活动提示
 */
public class ActivityMsgProtocol extends BaseRequest {


    public ActivityMsgProtocol(Context context, RequestListener requestListener) {
        super(context, requestListener);
        mActionName = "v3.sdk.activityMsg";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            // Unlike the sibling requests, a reported failure or a missing results object gives
            // ERROR rather than a (-1, message) pair, so callers never see the server's message.
            if (isSuccess){
                JSONObject results = jsonObject1.optJSONObject("results");
                if (results!=null){
                    ActivityMsgInfo activityMsgInfo = new ActivityMsgInfo(results);
                    return new Pair<>(200,activityMsgInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }



    @Override
    public void setupKeyValues(TreeMap keyValues) {
        // package_id is read from the launch context, not from the SDK singleton.
        keyValues.put("package_id", AppLaunchUtils.getAppId(mContext));
    }


}
