package com.garnorio.ccpay.sdk;

import android.app.Activity;

import com.garnorio.ccpay.listener.PrivacyListener;
import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;
import com.garnorio.ccsdk.SdkLoginListener;

/**
 * 首次登录前的隐私保护提示：同意后记下并继续登录，不同意则这次登录取消
 */
class LoginPrivacyListener implements PrivacyListener {

    final Activity activity;
    final SdkLoginListener listener;

    LoginPrivacyListener(Activity activity, SdkLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAgree() {
        ZhuanfuPreferences.getInstance().agreePrivacy();
        CCPaySdk.getInstance().login(activity, listener);
    }

    @Override
    public void onDisagree() {
        listener.onLoginCancel();
    }
}
