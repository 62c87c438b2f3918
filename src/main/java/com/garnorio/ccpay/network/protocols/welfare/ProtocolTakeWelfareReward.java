package com.garnorio.ccpay.network.protocols.welfare;

import android.content.Context;

import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.network.protocols.ReplyReader;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 领取福利卡每日奖励.
 */
public class ProtocolTakeWelfareReward extends BaseRequest {

    private String rewardId;

    public ProtocolTakeWelfareReward(Context context, String rewardId, RequestListener listener) {
        super(context, listener);
        this.rewardId = rewardId;
        mActionName = "v3.welfare.takeReward";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.message(root, mActionName);
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
        keyValues.put("reward_id", rewardId);
    }
}
