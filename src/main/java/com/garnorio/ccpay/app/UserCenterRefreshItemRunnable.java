package com.garnorio.ccpay.app;

/**
 * 入口显示或隐藏后重新排列个人中心的入口
 */
class UserCenterRefreshItemRunnable implements Runnable {

    final CCPayUserCenterActivity activity;

    UserCenterRefreshItemRunnable(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.itemGridLayout != null) {
            activity.itemGridLayout.requestLayout();
        }
    }
}
