/*
 * Stand-in for the pay app SDK's payment call (com.alipay.sdk.app.PayTask), a billing service
 * that can't be had here. It takes no money: every payment comes back unpaid (result status
 * 6001, "cancelled by the user"), so an order only turns paid on the server side.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string; the stand-in always answers unpaid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
