/*
 * Asks the server to check a recharge amount before paying. The amount is sent as a two-decimal
 * string, and a successful results object is wrapped in a RechargeCheckBean returned with 200. A
 * failure returns the server message with -1, and any parse exception gives ERROR.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.RechargeCheckBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.Locale;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 充值检查接口
 * v4.sdkUser.rechargeCheck
 */
public class RechargeCheckProtocol extends BaseRequest {

    /**
     * Held as a double and formatted only when setupKeyValues builds the parameters.
     */
    private double rechargeMoney;

    public RechargeCheckProtocol(Context context, double rechargeMoney, RequestListener listener) {
        super(context, listener);
        this.rechargeMoney = rechargeMoney;
        mActionName = "v4.sdkUser.rechargeCheck";
    }

    @Override
    public Object parseResult(JSONObject jsonRoot) {
        try {
            jsonRoot = jsonRoot.getJSONObject(mActionName);
            boolean success = jsonRoot.getBoolean("isSuccess");
            if (success) {
                JSONObject data = jsonRoot.getJSONObject("results");
                if (data != null) {
                    // The bean is built from the whole results object.
                    RechargeCheckBean rechargeCheckBean = new RechargeCheckBean(data);
                    return new Pair(200, rechargeCheckBean);
                }
            } else {
                // A failure always reports -1. A missing msg ends in ERROR.
                String msg = jsonRoot.getString("msg");
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap params) {
        // Locale.US keeps the decimal separator a dot whatever the device locale is. For example,
        // 6 becomes "6.00" and 9.5 becomes "9.50", where a German locale would have given "6,00".
        params.put("rechargeMoney", String.format(Locale.US, "%.2f", rechargeMoney));
    }
}
