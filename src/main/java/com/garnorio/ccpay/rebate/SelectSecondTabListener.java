/*
 * Click handler that selects the phone contact view and deselects the QQ view on the host. It
 * mirrors SelectFirstTabListener, so one of the two is selected at a time.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

/**
 * 选择第二个按钮
 */
class SelectSecondTabListener implements View.OnClickListener {

    /**
     * 宿主
     */
    final GameBtRebateFragment fragment;

    SelectSecondTabListener(GameBtRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.contactQqView.setSelected(false);
        this.fragment.contactPhoneView.setSelected(true);
    }
}
