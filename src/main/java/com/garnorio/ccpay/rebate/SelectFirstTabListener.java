/*
 * Click handler that marks the QQ contact view selected and the phone contact view unselected on
 * the host fragment, the opposite of SelectSecondTabListener.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

/**
 * 选择第一个按钮
 */
class SelectFirstTabListener implements View.OnClickListener {
    /**
     * 宿主
     */
    final GameBtRebateFragment fragment;

    SelectFirstTabListener(GameBtRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.contactQqView.setSelected(true);
        this.fragment.contactPhoneView.setSelected(false);
    }
}
