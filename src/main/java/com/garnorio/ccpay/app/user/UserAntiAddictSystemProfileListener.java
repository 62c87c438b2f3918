package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.network.EmptyRequestListener;

/**
 * 已认证或认证中时读取的认证资料
 */
class UserAntiAddictSystemProfileListener extends EmptyRequestListener {

    final UserAntiAddictSystemActivity activity;

    UserAntiAddictSystemProfileListener(UserAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        activity.showContent();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        activity.showError();
    }
}
