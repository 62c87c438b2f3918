package com.garnorio.ccpay.widget;

/**
 * 加载页的动作
 */
public interface OnLoadingAction {

    /**
     * 加载失败后点击重试
     */
    void onReload();
}
