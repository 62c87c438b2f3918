package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.content.Context;

/**
 * 浮窗与支付的门面
 */
public class CCPaySdk {

    private static CCPaySdk instance;

    public static synchronized CCPaySdk getInstance() {
        if (instance == null) {
            instance = new CCPaySdk();
        }
        return instance;
    }

    public void dismissFloating(Context context) {
    }

    public void logout(Activity activity) {
        SDK.getInstance().logout(activity);
    }

    /**
     * 实名认证完成后继续被拦下的支付
     */
    public void userAuthGoToPay() {
    }
}
