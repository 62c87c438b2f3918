/*
 * Asks whether the current account can receive a transfer, without adding any parameters of its
 * own. The answer is returned as (200, Boolean) on success or as (-1, server message) on failure.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 是否可以接收转账
 */
public class ReceiveCountProtocol extends BaseRequest {



    public ReceiveCountProtocol(Context context, RequestListener requestListener) {
        super(context, requestListener);
        mActionName = "v3.transfer.account.receiveCount";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess) {
                // optBoolean falls back to false when results is missing or not a boolean, so an
                // unreadable flag reads as "cannot receive" rather than as ERROR.
                Boolean canTransfer = jsonObject1.optBoolean("results", false);
                return new Pair<>(200, canTransfer);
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

    }
}
