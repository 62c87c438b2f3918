/*
 * Click handler for the start-date field: it opens the host's date picker seeded with that field's
 * text and returns the choice through StartDateSetCallback.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

/**
 * 点击选择开始时间
 */
class StartDateClickListener implements View.OnClickListener {
    /**
     * 宿主
     */
    final GameBtRebateFragment fragment;

    StartDateClickListener(GameBtRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showDatePicker(fragment.startTimeView.getText().toString(), new StartDateSetCallback(this));
    }
}
