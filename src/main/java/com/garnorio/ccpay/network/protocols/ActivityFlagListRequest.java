/*
 * Fetches the activity flag list for one app id and parses it into a Pair of status and
 * ActivityFlag list.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.ActivityFlag;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityFlagListRequest extends BaseRequest {

    // 游戏Id
    private int mAppId;

    public ActivityFlagListRequest(Context context, int appId, RequestListener listener) {
        super(context, listener);
        mAppId = appId;
        mActionName = "v3.app.activity.flagList";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {

        try {
            jsonObject = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject.getBoolean("isSuccess");
            if (isSuccess) {

                List<ActivityFlag> gmLs = new ArrayList<ActivityFlag>();

                // A missing or non-array results field gives an empty list with status 200.
                if (jsonObject.optJSONArray("results")!=null) {
                    JSONArray jsonArray = jsonObject.getJSONArray("results");

                    JSONObject data;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        data = jsonArray.getJSONObject(i);
                        // Any element that is not an object throws, and the whole reply becomes
                        // BaseRequest.ERROR.
                        gmLs.add(new ActivityFlag(data));
                    }
                }

                return new Pair(200, gmLs);
            } else {
                // The failure branch needs msg; without it the reply becomes BaseRequest.ERROR.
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
        keyValuePairs.put("app_id", mAppId);
    }
}
