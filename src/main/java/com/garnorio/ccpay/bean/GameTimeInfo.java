package com.garnorio.ccpay.bean;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 防沉迷游戏时长信息
 */
public class GameTimeInfo {
    /**
     * 不限制
     */
    public final static int LIMIT_TYPE_NONE = 0;
    /**
     * 提醒，可继续游戏
     */
    public final static int LIMIT_TYPE_SOFT = 1;
    /**
     * 强制限制
     */
    public final static int LIMIT_TYPE_HARD = 2;

    /**
     * 剩余游戏时长（秒），小于 0 表示不限时
     */
    public int surplusSeconds;
    /**
     * 提示语
     */
    public String msg;
    /**
     * 限制类型：0 不限制，1 提醒，2 强制
     */
    public int limitType;
    /**
     * 是否必须实名认证
     */
    public boolean mustAuth;

    public GameTimeInfo(JSONObject object) {
        surplusSeconds = object.optInt("surplusSeconds", -1);
        msg = object.optString("msg");
        limitType = object.optInt("limitType", LIMIT_TYPE_NONE);
        mustAuth = object.optBoolean("mustAuth");
    }

    /**
     * 是否限时
     */
    public boolean isValid() {
        return surplusSeconds >= 0;
    }

    /**
     * 是否有需要弹出的提示
     */
    public boolean needsPrompt() {
        return !TextUtils.isEmpty(msg) && (isHardLimit() || isSoftLimit());
    }

    public boolean isHardLimit() {
        return limitType == LIMIT_TYPE_HARD;
    }

    public boolean isSoftLimit() {
        return limitType == LIMIT_TYPE_SOFT;
    }

    public boolean mustAuth() {
        return mustAuth;
    }
}
