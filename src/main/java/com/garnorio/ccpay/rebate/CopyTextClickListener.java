/*
 * Click handler for the contact text on MyRebateFragment: it hands the current content of the
 * contact builder to ContactUtils.openContact with the fragment's context.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

import com.garnorio.ccpay.utils.ContactUtils;

/**
 * 点击联系方式
 */
class CopyTextClickListener implements View.OnClickListener {
    /**
     * 联系方式文本
     */
    final StringBuilder text;

    /**
     * 宿主
     */
    final MyRebateFragment fragment;

    CopyTextClickListener(MyRebateFragment fragment, StringBuilder text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        ContactUtils.openContact(fragment.context, text.toString());
    }
}
