/*
 * Click listener base that forwards a click to onDebouncedClick only when at least 1000 ms have
 * passed since the last accepted click.
 */
package com.garnorio.ccpay.listener;

import android.view.View;

/**
 * 防抖动的点击监听器
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Static, so it is shared by every subclass instance: a click at 5000 ms on one button blocks
     * another button's click at 5600 ms, while a click at 6000 ms passes.
     */
    private static long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 1000) {
            lastClickTime = currentTime;
            onDebouncedClick(view);
        }
    }

    /**
     * 实际处理点击事件的抽象方法
     * @param view 被点击的视图
     */
    public abstract void onDebouncedClick(View view);
}
