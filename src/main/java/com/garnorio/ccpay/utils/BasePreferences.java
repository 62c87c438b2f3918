package com.garnorio.ccpay.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnorio.ccpay.sdk.SDK;

/**
 * SharedPreferences 存储的基类，文件名由子类给出
 */
public abstract class BasePreferences {

    protected BasePreferences() {
    }

    protected abstract String getFileName();

    public SharedPreferences getSharedPreferences() {
        return SDK.getInstance().getApplication().getSharedPreferences(getFileName(), Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    /**
     * 按当前游戏和登录用户区分的键
     */
    public String buildKey(String key) {
        return SDK.getInstance().getAppId() + "_" + SDK.getInstance().getUserId() + "_" + key;
    }

    public void removeKey(String key) {
        getEditor().remove(key).apply();
    }
}
