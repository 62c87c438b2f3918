/*
 * Click handler for the notice text on the rebate pager: it passes the contact text it was built
 * with to ContactUtils.openContact. The builder is read at click time, so later edits to it take
 * effect.
 */
package com.garnorio.ccpay.rebate;

import android.view.View;

import com.garnorio.ccpay.utils.ContactUtils;

/**
 * 点击提示信息
 */
class CopyNoticeClickListener implements View.OnClickListener {

    /**
     * 宿主
     */
    final RebatePagerFragment fragment;

    /**
     * 提示中的联系方式
     */
    final StringBuilder text;

    CopyNoticeClickListener(RebatePagerFragment fragment, StringBuilder text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        ContactUtils.openContact(fragment.context, text.toString());
    }
}
