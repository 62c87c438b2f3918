/*
 * Fetches one rebate's details by id and parses the results object into a RebateBean inside a
 * status Pair.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.RebateBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取返利详情
 */
public class RebateDetailRequest extends BaseRequest {

    /**
     * Defaults to 0, but the constructor always overwrites it.
     */
    private int id = 0;

    public RebateDetailRequest(Context context, int id, RequestListener listener) {
        super(context, listener);
        this.id = id;
        mActionName = "v4.content.rebateDetail";
    }


    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            jsonObject = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject.getBoolean("isSuccess");
            if (isSuccess) {
                RebateBean rebate = null;
                // A missing or non-object results gives status 200 with a null RebateBean, so
                // callers must handle null.
                if (jsonObject.optJSONObject("results") != null) {
                    rebate = new RebateBean(jsonObject.optJSONObject("results"));
                }
                return new Pair(200, rebate);
            } else {
                // Failure needs msg; without it the reply becomes BaseRequest.ERROR.
                String msg = jsonObject.getString("msg");
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return BaseRequest.ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValuePairs) {
        keyValuePairs.put("id", id);
    }

}
