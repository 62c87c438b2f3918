package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.bean.RechargeCheckBean;
import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.RechargeSettings;

/**
 * 充值检查: 小额充值提醒(未忽略且本次未提醒过), 零充值福利卡提示(未关闭过)
 */
class OrderRechargeCheckCallback extends EmptyRequestListener {

    final MyOrderForRechargeCCActivity activity;

    OrderRechargeCheckCallback(MyOrderForRechargeCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        RechargeCheckBean check = (RechargeCheckBean) ((Pair) result).second;
        RechargeSettings settings = RechargeSettings.getInstance();
        if (check.rechargeNotice != null && settings.needLittleRechargeNotice()) {
            DialogManager.getInstance().showLittleRecharge(activity, check.rechargeNotice);
        } else if (check.zeroRecharge != null && settings.isZeroRechargeFlag()) {
            DialogManager.getInstance().showZeroRecharge(activity, check.zeroRecharge, false);
        }
    }
}
