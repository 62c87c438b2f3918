package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import org.json.JSONObject;

/**
 * 选择支付渠道的结果: 拿到支付信息后打开支付; 6060 表示无需再付, 直接查询订单
 */
class OrderChannelCallback extends EmptyRequestListener {

    final MyOrderForRechargeCCActivity activity;
    final String channelCode;

    OrderChannelCallback(MyOrderForRechargeCCActivity activity, String channelCode) {
        this.activity = activity;
        this.channelCode = channelCode;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.startChannelPay(channelCode, (JSONObject) ((Pair) result).second);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (code == 6060) {
            activity.checkPaid();
        } else {
            activity.onPayFailed(msg);
        }
    }
}
