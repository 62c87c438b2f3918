/*
 * Fetches announcement messages for the current package. The package id is read from
 * AppLaunchUtils when the request is built and sent as package_id. On success the results object
 * is wrapped in a SystemMsgBean with status 200. On failure the server message is returned with
 * -1.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.SystemMsgBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.AppLaunchUtils;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 公告接口
 *
 */
public class PackageMessageProtocol extends BaseRequest {
    private int packageId;

    public PackageMessageProtocol(Context context, int categoryId, int offset, RequestListener listener) {
        super(context, listener);
        // The id comes from the context, not from the caller's arguments, and is read once at
        // construction.
        this.packageId = AppLaunchUtils.getAppId(context);
        this.mActionName = "v3.sdkLogin.message";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {

        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);

            if (jsonRoot.getBoolean("isSuccess")) {
                JSONObject data = jsonRoot.getJSONObject("results");

                // SystemMsgBean is given the whole results object to read itself.
                SystemMsgBean systemMsgBean = new SystemMsgBean(data);

                return new Pair(200, systemMsgBean);

            } else {
                // A failure always reports -1. A missing msg throws and gives ERROR instead.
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
        // The value goes into the map as an int, not a string.
        params.put("package_id", packageId);
    }
}
