/*
 * Forwards a delete request for one screenshot to the adapter's listener, then clears the row
 * selection so the menu closes; with no listener nothing happens.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.RewardBean;

class ScreenShotDeleteListener implements View.OnClickListener {

    final ScreenShotAdapter adapter;
    final RewardBean item;

    ScreenShotDeleteListener(ScreenShotAdapter adapter, RewardBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onDelete(item);
            adapter.isLoadMoreEnabled();
        }
    }
}
