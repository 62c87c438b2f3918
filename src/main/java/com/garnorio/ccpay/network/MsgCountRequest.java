package com.garnorio.ccpay.network;

import android.content.Context;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 未读消息数: keeps the unread activity-message and feedback-reply counts in statics for the
 * user centre's badge.
 */
public class MsgCountRequest extends BaseRequest {

    public static int activityMsgCount;
    public static int feedbackCount;

    public MsgCountRequest(Context context, RequestListener listener) {
        super(context, listener);
        mActionName = "v3.sdk.msgCount";
    }

    @Override
    public Object parseResult(JSONObject root) {
        try {
            JSONObject reply = root.getJSONObject(mActionName);
            if (!reply.getBoolean("isSuccess")) {
                return new Pair<>(-1, reply.getString("msg"));
            }
            JSONObject results = reply.getJSONObject("results");
            activityMsgCount = results.optInt("activityMsgCount");
            feedbackCount = results.optInt("feedbackCount");
            return new Pair<>(200, activityMsgCount + feedbackCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
    }
}
