package com.garnorio.ccpay.app.user;

import com.garnorio.ccpay.network.EmptyRequestListener;

/**
 * 海外认证已认证或认证中时读取的认证资料，读到后显示上传的证件照
 */
class UserOverSeasAntiAddictSystemProfileListener extends EmptyRequestListener {

    final UserOverSeasAntiAddictSystemActivity activity;

    UserOverSeasAntiAddictSystemProfileListener(UserOverSeasAntiAddictSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        if (activity.alreadyLayout != null) {
            activity.alreadyLayout.refresh();
        }
        if (activity.authingLayout != null) {
            activity.authingLayout.refresh();
        }
        activity.showContent();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        activity.showError();
    }
}
