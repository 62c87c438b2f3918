/*
 * Sends the bound screenshot to onShare, then closes the open menu by clearing the adapter's
 * selection; both steps are skipped when no listener is set.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.RewardBean;

class ScreenShotShareListener implements View.OnClickListener {

    final ScreenShotAdapter adapter;
    final RewardBean item;

    ScreenShotShareListener(ScreenShotAdapter adapter, RewardBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onShare(item);
            adapter.isLoadMoreEnabled();
        }
    }
}
