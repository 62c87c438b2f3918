/*
 * Fetches the current corner mark. On success it stores the name and flag in static fields and in
 * ZhuanfuPreferences, then tells BadgeDispatcher to dispatch.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.listener2.BadgeDispatcher;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

import java.util.TreeMap;

import org.json.JSONObject;

public class CornerMarkRequest extends BaseRequest {

    /**
     * Static, so the last parsed reply is shared by all instances and readers.
     */
    public static String cornerName;
    public static int cornerFlag;

    public CornerMarkRequest(Context context, RequestListener requestListener) {
        super(context, requestListener);
        mActionName = "v3.app.corner.mark";
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValuePairs) {

    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            // 返回解析数据
            jsonObject = jsonObject.getJSONObject(mActionName);
            // msg is required; without it the reply becomes BaseRequest.ERROR.
            String msg = jsonObject.getString("msg");
            boolean isSuccess = jsonObject.getBoolean("isSuccess");
            if (isSuccess) {
                // getJSONObject throws when results is absent, so that case ends in
                // BaseRequest.ERROR with stored values unchanged.
                JSONObject jsonObjectData = jsonObject.getJSONObject("results");
                if (jsonObjectData != null) {
                    cornerName = jsonObjectData.optString("name");
                    // A missing flag is stored as -1 and a missing name as optString's default.
                    cornerFlag = jsonObjectData.optInt("flag", -1);
                    ZhuanfuPreferences.getInstance().setFloatingMsg(cornerName);
                    ZhuanfuPreferences.getInstance().setFloatingMsgType(cornerFlag);
                    // Dispatched only after both values are written.
                    BadgeDispatcher.getInstance().dispatchBadge();
                    return new Pair(200, msg);
                } else {
                    // Resets the stored message and sets the type to -1 before dispatching.
                    ZhuanfuPreferences.getInstance().setFloatingMsg("");
                    ZhuanfuPreferences.getInstance().setFloatingMsgType(-1);
                    BadgeDispatcher.getInstance().dispatchBadge();
                    return new Pair(-1, msg);
                }
            } else {
                return new Pair(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return BaseRequest.ERROR;
        }
    }
}
