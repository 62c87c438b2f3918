/*
 * Records that a payment was cancelled or failed, sending the payment channel id and a status
 * string. parseResult does not check isSuccess. It returns the server's code together with the
 * whole reply sub-object, so the caller reads the rest. The request also overrides the base
 * needSubsidiary hook to return true.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 记录取消或失败的支付
 *
 */
public class RecordCancelFailPaymentProtocol extends BaseRequest {

    private String mPaymentChannelId;
    private String status;
    
    public RecordCancelFailPaymentProtocol(Context context, String paymentChannelId, String status, RequestListener listener) {
        super(context, listener);
        this.mPaymentChannelId = paymentChannelId;
        // status is sent exactly as given, without any checking here.
        this.status = status;
        this.mActionName = "v3.payment.recordCancelNFailPayment";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);
            int code = jsonRoot.getInt("code");
            // The server code is not mapped to 200, and the whole reply object is the payload, so
            // success and the message are judged by the caller.
            return new Pair(code, jsonRoot);
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        params.put("paymentChannelId", mPaymentChannelId);
        params.put("status", status);
    }

    @Override
    protected boolean needSubsidiary() {
        return true;
    }
}
