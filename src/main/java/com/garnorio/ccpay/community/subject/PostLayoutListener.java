package com.garnorio.ccpay.community.subject;

import android.view.ViewTreeObserver;

/**
 * 发帖页布局完成后，页面可见时再应用一次输入区布局（此时内嵌的回复栏已建好）
 */
class PostLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PostEditFragment fragment;

    PostLayoutListener(PostEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.isVisible()) {
            fragment.onVisibilityChanged(true);
        }
    }
}
