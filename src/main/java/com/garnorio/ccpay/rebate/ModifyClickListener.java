/*
 * Handles the modify button by opening the modify screen with the fragment's bound detail bean;
 * clicks before a bean is bound do nothing.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

import com.garnorio.ccpay.utils.IntentUtils;

/**
 * 修改按钮监听
 */
class ModifyClickListener implements View.OnClickListener {

    final RebateDetailFragment2 fragment;

    ModifyClickListener(RebateDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.detailBean != null)
            IntentUtils.openModify(fragment.context, fragment.detailBean);
    }
}
