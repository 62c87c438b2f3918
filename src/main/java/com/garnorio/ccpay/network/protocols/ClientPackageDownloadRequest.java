/*
 * Requests download information for a client package and parses it into a ClientPackageInfo inside
 * a status Pair.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.ClientPackageInfo;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取客户端安装包下载信息
 */
public class ClientPackageDownloadRequest extends BaseRequest {
    public ClientPackageDownloadRequest(Context context, RequestListener requestListener) {
        super(context, requestListener);
        mActionName = "v3.sdk.clientPackageDownload";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            // 返回解析数据
            jsonObject = jsonObject.getJSONObject(mActionName);
            // msg is read before isSuccess, so a reply without msg becomes BaseRequest.ERROR even
            // when it succeeded.
            String msg = jsonObject.getString("msg");
            boolean isSuccess = jsonObject.getBoolean("isSuccess");
            if (isSuccess) {
                JSONObject jsonObjectDataInfo = jsonObject.getJSONObject("results");
                // A missing results object throws and also yields BaseRequest.ERROR.
                ClientPackageInfo clientPackageInfo = new ClientPackageInfo(jsonObjectDataInfo);
                return new Pair(200, clientPackageInfo);
            } else {
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return BaseRequest.ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValuePairs) {
        // The package name is a fixed constant; callers cannot choose it.
        keyValuePairs.put("client_package_name", "com.garnorio.market");
    }
}
