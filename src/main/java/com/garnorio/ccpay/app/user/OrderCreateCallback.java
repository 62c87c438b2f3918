package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.bean.MessageBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 订单创建结果
 */
class OrderCreateCallback extends EmptyRequestListener {

    final MyOrderForRechargeCCActivity activity;

    OrderCreateCallback(MyOrderForRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.showOrder((MessageBean) ((Pair) result).second);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtils.showShortToast(activity, msg);
        activity.finish();
    }
}
