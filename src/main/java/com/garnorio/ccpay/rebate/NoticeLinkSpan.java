/*
 * Clickable span placed in the rebate pager's notice text. A click logs the entry's URL and opens
 * the customer-service entry with the pager fragment's context. The text view needs
 * LinkMovementMethod for the span to receive taps.
 */
package com.garnorio.ccpay.rebate;

import android.text.style.ClickableSpan;
import android.view.View;

import com.garnorio.ccpay.bean.FloatService;
import com.garnorio.ccpay.utils.LogUtils;

/**
 * 链接点击处理
 */
class NoticeLinkSpan extends ClickableSpan {
    /**
     * 客服相关信息
     */
    final FloatService link;
    /**
     * 宿主
     */
    final RebatePagerFragment fragment;

    NoticeLinkSpan(RebatePagerFragment fragment, FloatService link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        LogUtils.log(new Object[]{"GameBtMyRebateFragment", "url:" + link.url});
        link.open(fragment.context);
    }
}
