/*
 * Passes the bound screenshot to the onPreview callback; unlike delete and share, it leaves the
 * selected row and its menu as they are.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.RewardBean;

class ScreenShotPreviewListener implements View.OnClickListener {

    final ScreenShotAdapter adapter;
    final RewardBean item;

    ScreenShotPreviewListener(ScreenShotAdapter adapter, RewardBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onPreview(item);
        }
    }
}
