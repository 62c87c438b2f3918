package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.ActivityInfo;
import com.garnorio.ccpay.utils.IntentUtils;

/**
 * Opens the detail page for the rebate entry it was created with.
 */
class RebateClickListener implements View.OnClickListener {
    final RebateListAdapter owner;
    final ActivityInfo coupon;

    RebateClickListener(RebateListAdapter rebateListAdapter, ActivityInfo activityInfo) {
        owner = rebateListAdapter;
        coupon = activityInfo;
    }

    @Override
    public void onClick(View view) {
        IntentUtils.openActivityDetail(owner.getContext(), coupon);
    }
}
