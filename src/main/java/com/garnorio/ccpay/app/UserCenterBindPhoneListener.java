package com.garnorio.ccpay.app;

import com.garnorio.ccpay.listener.StringPairListener;

/**
 * 手机认证弹出框提交的手机号和验证码
 */
class UserCenterBindPhoneListener implements StringPairListener {

    final CCPayUserCenterActivity activity;

    UserCenterBindPhoneListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStringPair(String phone, String code) {
        activity.authenticate(activity, phone, code, "", "");
    }
}
