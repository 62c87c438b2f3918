package com.garnorio.ccpay.network.protocols.welfare;

import android.content.Context;

import com.garnorio.ccpay.bean.WelfareCardRewardsBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.network.protocols.ReplyReader;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 福利卡今日奖励.
 */
public class ProtocolWelfareDailyRewards extends BaseRequest {

    public ProtocolWelfareDailyRewards(Context context, RequestListener listener) {
        super(context, listener);
        mActionName = "v3.welfare.dailyRewards";
    }

    @Override
    public Object parseResult(JSONObject root) {
        return ReplyReader.object(root, mActionName, WelfareCardRewardsBean::new);
    }

    @Override
    public void setupKeyValues(TreeMap<String, Object> keyValues) {
    }
}
