package com.garnorio.ccpay.app;

import android.text.TextUtils;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.shanyan.ShanyanHelper;

/**
 * 个人中心的手机认证：未绑定手机时，本机号码可取则一键绑定，否则弹出短信验证码绑定框
 */
class UserCenterPhoneListener implements View.OnClickListener {

    final CCPayUserCenterActivity activity;

    UserCenterPhoneListener(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(SDK.getInstance().getPhone())) {
            return;
        }
        if (OneKeyLoginManager.getInstance().getScripCache(activity)) {
            ShanyanHelper.getInstance().startShanyanLogin(true, "", null);
        } else {
            activity.showDialog();
        }
    }
}
