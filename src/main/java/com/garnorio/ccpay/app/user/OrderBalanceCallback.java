package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.bean.AccountBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 取到账户余额后做余额检查
 */
class OrderBalanceCallback extends EmptyRequestListener {

    final MyOrderForRechargeCCActivity activity;

    OrderBalanceCallback(MyOrderForRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.checkBalance((AccountBean) ((Pair) result).second);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtils.showShortToast(activity, msg);
    }
}
