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
        // 未绑定过手机：没有旧手机和它的验证码，第三、四个参数是新手机和它的验证码
        activity.authenticate(activity, null, null, phone, code);
    }
}
