package com.garnorio.ccpay.utils;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证页面收到的选图结果（请求码 1300），转给正在显示的认证布局
 */
public class AuthResultHandler {

    private static AuthResultHandler instance;

    private final List<OnFileSelectedListener> listeners = new ArrayList<OnFileSelectedListener>();

    public static synchronized AuthResultHandler getInstance() {
        if (instance == null) {
            instance = new AuthResultHandler();
        }
        return instance;
    }

    public void addListener(OnFileSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnFileSelectedListener listener) {
        listeners.remove(listener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != 1300 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String path = data.getStringExtra("path");
        if (path == null) {
            return;
        }
        File file = new File(path);
        for (OnFileSelectedListener listener : new ArrayList<OnFileSelectedListener>(listeners)) {
            listener.onFileSelected(file);
        }
    }
}
