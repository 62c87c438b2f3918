/*
 * Reports play time for a package to the server and returns the reply's results as (200,
 * GameTimeInfo), or (-1, server message) on a reported failure. The sync type decides whether any
 * remaining time is sent, and which value.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.bean.GameTimeInfo;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 同步游戏时长
 */
public class SyncGameTimeProtocol extends BaseRequest {

    private int packageId;
    private int mSurplusTime;

    /**
     * 同步类型
     */
    private int syncType;

    public SyncGameTimeProtocol(Context context, int packageId, int surplusTime, int syncType, RequestListener requestListener) {
        super(context, requestListener);
        mActionName = "v4.sdkUser.syncGameTime";
        this.syncType = syncType;
        this.packageId = packageId;
        mSurplusTime = surplusTime;
    }

    @Override
    public Object parseResult(JSONObject jsonObject) {
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject(mActionName);
            // msg is required even on success; without it the call returns ERROR.
            String msg = jsonObject1.getString("msg");
            boolean isSuccess = jsonObject1.getBoolean("isSuccess");
            if (isSuccess){
                JSONObject results = jsonObject1.getJSONObject("results");
                if (results!=null){
                    GameTimeInfo gameTimeInfo = new GameTimeInfo(results);
                    return new Pair<>(200,gameTimeInfo);
                }
            }else {
                return new Pair<>(-1, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR;
    }

    @Override
    public void setupKeyValues(TreeMap keyValues) {
        keyValues.put("packageId",packageId);
        // 类型为2时剩余时长传0，类型为0时不传剩余时长
        if (syncType==2){
            // Overwrites the stored field, so the object keeps 0 as its remaining time after this
            // call.
            mSurplusTime = 0;
        }
        // e.g. type 0 sends only packageId, type 2 sends surplusTime 0, and any other type, such
        // as 1, sends the value given to the constructor.
        if (syncType!=0)
        keyValues.put("surplusTime",mSurplusTime);
    }


}
