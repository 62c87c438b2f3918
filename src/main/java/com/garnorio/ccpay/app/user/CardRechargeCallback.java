package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 卡密提交结果: 成功回到订单页(订单页查询支付状态), 失败提示原因
 */
class CardRechargeCallback extends EmptyRequestListener {

    final MyRechargeCardActivity activity;

    CardRechargeCallback(MyRechargeCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        ToastUtils.showShortToast(activity, (String) ((Pair) result).second);
        activity.finish();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtils.showShortToast(activity, msg);
    }
}
