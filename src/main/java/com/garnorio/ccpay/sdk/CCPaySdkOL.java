package com.garnorio.ccpay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.garnorio.ccpay.utils.AuthResultHandler;

/**
 * 主线程 Handler 与宿主 onActivityResult 的分发
 */
public class CCPaySdkOL {

    private static CCPaySdkOL instance;
    private static Handler handler;

    public static synchronized CCPaySdkOL getInstance() {
        if (instance == null) {
            instance = new CCPaySdkOL();
        }
        return instance;
    }

    public static synchronized Handler getHandler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * 宿主页面收到的结果：实名页选的证件照（1300）交给等待它的实名表单
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        AuthResultHandler.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }
}
