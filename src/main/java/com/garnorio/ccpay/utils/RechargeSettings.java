package com.garnorio.ccpay.utils;

/**
 * 充值提醒的设置: 小额充值提醒是否已显示/忽略, 零充值福利卡提示, 刷新间隔
 */
public class RechargeSettings extends BasePreferences {

    private static RechargeSettings instance;

    /** 本次启动是否已显示过小额充值提醒 */
    private boolean shown;

    private RechargeSettings() {
        super();
    }

    public static RechargeSettings getInstance() {
        synchronized (RechargeSettings.class) {
            if (instance == null) {
                instance = new RechargeSettings();
            }
        }
        return instance;
    }

    @Override
    protected String getFileName() {
        return "ccsdk-recharge-settings";
    }

    /**
     * 记录小额充值提醒已显示
     */
    public void markShown(boolean shown) {
        this.shown = shown;
    }

    /**
     * 小额充值提醒: 未忽略且本次未显示过才提醒
     */
    public boolean needLittleRechargeNotice() {
        return !shown && !getSharedPreferences().getBoolean(buildKey("key_ignore_little_recharge"), false);
    }

    /**
     * 不再提醒
     */
    public void setIgnoreNotice(boolean ignore) {
        getEditor().putBoolean(buildKey("key_ignore_little_recharge"), ignore).apply();
    }

    /**
     * 零充值福利卡提示是否还要显示
     */
    public void setZeroRechargeFlag(boolean flag) {
        getEditor().putBoolean(buildKey("key_zero_recharge"), flag).apply();
    }

    public boolean isZeroRechargeFlag() {
        return getSharedPreferences().getBoolean(buildKey("key_zero_recharge"), true);
    }

    /**
     * 充值信息刷新间隔(秒)
     */
    public void setRefreshInterval(long seconds) {
        getEditor().putLong("key_refresh_interval", seconds).apply();
    }
}
