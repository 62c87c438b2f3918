package com.garnorio.ccpay.utils.session;

/**
 * 游戏时间相关界面的回调（剩余时间浮窗的显示与关闭、配置加载失败）
 */
public interface RemainGameTimeListener {

    void onLoadUserConfigFail();

    void onCloseFWRemainGameTime();

    void onShowFWRemainGameTime();
}
