package com.garnorio.ccpay.widget;

import android.view.View;

/**
 * 加载失败页的点击：重新加载
 */
class ReloadClickListener implements View.OnClickListener {
    final LoadingLayout layout;

    ReloadClickListener(LoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.loadingAction != null) {
            layout.loadingAction.onReload();
        }
    }
}
