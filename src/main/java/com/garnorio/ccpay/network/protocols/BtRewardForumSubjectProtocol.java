/*
 * Asks the server for the forum subject ID of the platform's discounted-game reward section and
 * returns it as an int with code 200. It sends no parameters and overrides needUserInfo to return
 * false.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 获取平台（BT折扣游戏）下面具体的论坛板块ID
 */
public class BtRewardForumSubjectProtocol extends BaseRequest {


    public BtRewardForumSubjectProtocol(Context ctx, RequestListener iml) {
        super(ctx, iml);
        mActionName = "v4.forum.getBtGameRewardForumSubject";
    }

    @Override
    protected boolean needUserInfo() {
        return false;
    }

    @Override
    public Object parseResult(JSONObject response) {
        try {
            JSONObject jResponse = response.getJSONObject(mActionName);
            boolean isSuc = jResponse.getBoolean("isSuccess");
            if (isSuc) {
                JSONObject jResult = jResponse.optJSONObject("results");
                if (jResult != null) {
                    // optInt gives 0 when subjectId is missing or not numeric, so 0 can arrive as
                    // an ordinary 200 result.
                    int subjectId = jResult.optInt("subjectId");
                    return new Pair(200, subjectId);
                }
            } else {
                String msg = jResponse.getString("msg");
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached on a successful reply without a results object, because that branch falls
        // through without returning.
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> _map) {
    }


}
