package com.garnorio.ccpay.listener2;

/**
 * Tips 监听回调
 */

public interface BadgeListener {

    /**
     * 显示Tips提示的回调
     */
    public void onFWIconBadge();
}
