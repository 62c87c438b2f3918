/*
 * Fetches the SDK configuration for a package ID and saves the raw results object through
 * ServiceConfig. It returns the parsed config as (200, SdkConfigInfo), or (-1, server message) on
 * a reported failure.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.SdkConfigInfo;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取SDK配置
 */
public class SdkConfigProtocol  extends BaseRequest {

    private int packageId;

    public SdkConfigProtocol(Context context, int packageId,RequestListener requestListener) {
        super(context, requestListener);
        mActionName = "v4.sdkUser.getConfig";
        this.packageId = packageId;
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess) {
                // getJSONObject throws when results is absent, and the call then ends in ERROR.
                JSONObject results = jsonObject1.getJSONObject("results");
                if (results!=null){
                    // Saving happens before SdkConfigInfo is built, so the config is stored even
                    // if building it then throws and the call returns ERROR.
                    ServiceConfig.save(mContext, results);
                    SdkConfigInfo configInfo = new SdkConfigInfo(results);
                    return new Pair<>(200,configInfo);
                }
            } else {
                String errMsg = jsonObject1.getString("msg");
                return new Pair<>(-1, errMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        keyValues.put("packageId",packageId);
    }

}
