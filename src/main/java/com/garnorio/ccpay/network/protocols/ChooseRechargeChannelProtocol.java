/*
 * Tells the server which payment channel to use for an existing transaction. The transaction
 * number and channel code are fixed at construction and sent as transaction_no and
 * paymentChannelCode. parseResult maps the reply to 200 with the results object, to 6060 with an
 * empty message, or to the server's code with its message.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 选择充值渠道
 */
public class ChooseRechargeChannelProtocol extends BaseRequest {

    // 充值渠道
    private String paymentChannelCode;
    /**
     * Sent as transaction_no and identifies the order whose channel is being chosen.
     */
    private String transactionNo;

    public ChooseRechargeChannelProtocol(Context context, String transactionNo, String paymentChannelCode, RequestListener listener) {
        super(context, listener);
        this.transactionNo = transactionNo;
        this.paymentChannelCode = paymentChannelCode;
        mActionName = "v3.sdk.chooseRechargeChannel";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);
            int code = jsonRoot.getInt("code");
            if (jsonRoot.getBoolean("isSuccess")) {
                // results is read before code 6060 is tested, so even a 6060 reply must carry
                // results, or it falls to ERROR.
                JSONObject data = jsonRoot.getJSONObject("results");
                // A successful reply with code 6060 drops the results and returns Pair(6060, "").
                // Any other successful code returns Pair(200, results).
                if (code == 6060){
                    return new Pair(code, "");
                } else {
                    return new Pair(200, data);
                }
            } else {
                // On failure the server's code passes through unchanged with its msg.
                String msg = jsonRoot.getString("msg");
                return new Pair(code, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ERROR;
        }
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        params.put("transaction_no", transactionNo);
        params.put("paymentChannelCode", paymentChannelCode);
    }
}
