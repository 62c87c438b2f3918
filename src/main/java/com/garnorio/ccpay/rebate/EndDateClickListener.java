/*
 * Click handler for the end-date field: it opens the host's date picker seeded with the field's
 * current text. EndDateSetCallback then writes the chosen date back into that field.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

/**
 * 点击选择结束时间
 */
class EndDateClickListener implements View.OnClickListener {
    /**
     * 宿主
     */
    final GameBtRebateFragment fragment;

    EndDateClickListener(GameBtRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showDatePicker(fragment.endTimeView.getText().toString(), new EndDateSetCallback(this));
    }
}
