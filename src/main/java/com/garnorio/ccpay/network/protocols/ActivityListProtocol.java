/*
 * Requests one page of activities for the app ID held by the SDK singleton. The reply is parsed
 * into ActivityBean objects returned as (200, list), or as (-1, server message) on a reported
 * failure. The class overrides needUserInfo to return false, so the base request is told it needs
 * no user info.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.ActivityBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.sdk.SDK;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityListProtocol extends BaseRequest {

    private int page;
    private int pageSize;
    /** 活动过期标记，仅为0时提交 */
    private int expiredFlag = -1;
    /**
     * Read once when the object is built, so a later change to the SDK's app ID does not reach a
     * request that already exists.
     */
    private int mAppId = SDK.getInstance().getAppId();

    public ActivityListProtocol(Context context,int page, int pageSize, RequestListener requestListener) {
        super(context, requestListener);
        this.page = page;
        this.pageSize = pageSize;
        mActionName = "v4.activity.listByAppId";
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess) {
                List<ActivityBean> results = new ArrayList<>();
                // A missing or non-array results value leaves the list empty instead of failing.
                if (jsonObject1.optJSONArray("results")!=null){
                    JSONArray rooms = jsonObject1.getJSONArray("results");
                    for (int i = 0; i < rooms.length(); i++) {
                        results.add(new ActivityBean(rooms.getJSONObject(i)));
                    }
                }
                return new Pair<>(200, results);
            } else {
                String errMsg = jsonObject1.getString("msg");
                return new Pair<>(-1, errMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        // appId  page  page_size
        keyValues.put("appId", mAppId);
        // page and pageSize are sent as given, and the size goes out under the key page_size.
        keyValues.put("page", page);
        keyValues.put("page_size", pageSize);
        // With the initial value of -1 the key is left out; only the value 0 is ever sent.
        if (expiredFlag==0){
            keyValues.put("expiredFlag", expiredFlag);
        }
    }

    /**
     * Tells the base request that this call needs no user info.
     */
    @Override
    protected boolean needUserInfo() {
        return false;
    }

}
