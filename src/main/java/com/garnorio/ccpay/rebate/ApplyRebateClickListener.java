/*
 * Click handler for the apply button on the rebate detail page: it opens the rebate application
 * screen for the page's current rebate, passing 1 as the last argument.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

import com.garnorio.ccpay.utils.IntentUtils;

/**
 * 申请领取按钮
 */
class ApplyRebateClickListener implements View.OnClickListener {
    /** 宿主 */
    final RebateDetailFragment fragment;

    ApplyRebateClickListener(RebateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IntentUtils.startRebateApply(fragment.context, fragment.rebate, 1);
    }
}
