/*
 * Fetches one page of activities for the SDK's app id, optionally filtered by flag, and parses
 * them into ActivityInfo objects inside a status Pair.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.sdk.SDK;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityListRequest extends BaseRequest {
    /**
     * A negative flag means no filter is sent.
     */
    private int activityFlag;
    private int page;

    public ActivityListRequest(Context context,int activityFlag, int page, RequestListener requestListener) {
        super(context, requestListener);
        this.activityFlag = activityFlag;
        this.page = page;
        mActionName = "v3.app.activity.list";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            jsonObject = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject.getBoolean("isSuccess");
            if (isSuccess) {
                List<ActivityInfo> activityInfos = new ArrayList<ActivityInfo>();
                // get throws when results is absent, giving BaseRequest.ERROR, while a present
                // non-array value yields an empty list.
                if (jsonObject.get("results") instanceof JSONArray) {
                    JSONArray jsonArray = jsonObject.getJSONArray("results");
                    JSONObject jsonObject2;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject2 = jsonArray.getJSONObject(i);
                        activityInfos.add(new ActivityInfo(jsonObject2));
                    }
                }
                return new Pair(200, activityInfos);
            } else {
                String msg = jsonObject.getString("msg");
                return new Pair(-1, msg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return BaseRequest.ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValuePairs) {
        keyValuePairs.put("page", page);
        // Page size is fixed at 10 per request.
        keyValuePairs.put("page_size", 10);
        // The app id comes from the SDK singleton, not from the caller.
        keyValuePairs.put("app_id", SDK.getInstance().getAppId());
        // Example: activityFlag -1 omits the field, while 0 sends activityFlag=0.
        if (activityFlag>-1) {
            keyValuePairs.put("activityFlag", activityFlag);
        }
    }

    @Override
    protected boolean needSubsidiary() {
        // Overrides needSubsidiary to return true.
        return true;
    }
}
