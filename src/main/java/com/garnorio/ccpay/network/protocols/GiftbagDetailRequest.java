/*
 * Fetches one gift bag's details by id and parses the results object into a GiftBagBean inside a
 * status Pair.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * v3.giftbag.detail获取礼包详情
 */
public class GiftbagDetailRequest extends BaseRequest {

    // 礼包id
    private String giftbagId;

    public GiftbagDetailRequest(Context context, String id, RequestListener listener) {
        super(context, listener);
        giftbagId = id;
        mActionName = "v3.giftbag.detail";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        // 解析数据
        try {
            jsonObject = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject.getBoolean("isSuccess");
            if (isSuccess) {
                // A missing results object throws and gives BaseRequest.ERROR instead of a Pair.
                GiftBagBean giftBagBean = new GiftBagBean(jsonObject.getJSONObject("results"));
                return new Pair(200, giftBagBean);
            } else {

                // Failure needs msg; without it the reply also becomes BaseRequest.ERROR.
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
        // The id is sent as given, with no check for null or empty.
        keyValuePairs.put("id", giftbagId);
    }
}
