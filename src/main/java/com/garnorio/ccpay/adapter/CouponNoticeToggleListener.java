/*
 * Toggles one coupon row's usage-rule panel between VISIBLE and GONE on each click, and swaps the
 * arrow drawable to match: up when open, down when closed. The state is kept only in the panel's
 * visibility, which CouponAdapter reads when it binds the row again.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

class CouponNoticeToggleListener implements View.OnClickListener {

    final CouponAdapter adapter;
    final View noticeView;
    final TextView arrowView;

    CouponNoticeToggleListener(CouponAdapter adapter, View noticeView, TextView arrowView) {
        this.adapter = adapter;
        this.noticeView = noticeView;
        this.arrowView = arrowView;
    }

    @Override
    public void onClick(View view) {
        // 点击箭头展开或收起
        if (noticeView.getVisibility() == View.VISIBLE) {
            noticeView.setVisibility(View.GONE);
            arrowView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lion_arrow_small_bottom_gray, 0);
        } else {
            noticeView.setVisibility(View.VISIBLE);
            arrowView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lion_arrow_small_top_gray, 0);
        }
    }
}
