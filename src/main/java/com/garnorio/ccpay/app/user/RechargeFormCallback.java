package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.bean.RechargeFormBean;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 充值表单
 */
class RechargeFormCallback extends EmptyRequestListener {

    final MyWalletRechargeCCActivity activity;

    RechargeFormCallback(MyWalletRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        activity.showForm((RechargeFormBean) ((Pair) result).second);
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtils.showShortToast(activity, msg);
    }
}
