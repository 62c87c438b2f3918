package com.garnorio.ccpay.sdk;

import android.app.Activity;

import com.garnorio.ccsdk.SdkLoginListener;

/**
 * 浮窗管理
 */
public class FwHelper {

    private static FwHelper instance;

    public static synchronized FwHelper getInstance() {
        if (instance == null) {
            instance = new FwHelper();
        }
        return instance;
    }

    public void showFloating(Activity activity, int mode, SdkLoginListener listener) {
    }
}
