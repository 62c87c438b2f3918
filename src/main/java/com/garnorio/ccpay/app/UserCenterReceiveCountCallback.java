package com.garnorio.ccpay.app;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

/**
 * 是否可以转移小号，决定小号提示的显示
 */
class UserCenterReceiveCountCallback extends EmptyRequestListener {

    final CCPayUserCenterActivity activity;

    UserCenterReceiveCountCallback(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        Pair pair = (Pair) obj;
        CCPayUserCenterActivity.setSubsidiaryVisible(activity, (Boolean) pair.second);
    }
}
