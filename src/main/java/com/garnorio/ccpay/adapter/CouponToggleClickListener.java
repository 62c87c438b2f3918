package com.garnorio.ccpay.adapter;

import android.view.View;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

/**
 * Toggles a coupon's usage notice and flips the arrow to match.
 */
class CouponToggleClickListener implements View.OnClickListener {
    final CouponListAdapter owner;
    final View useCouponDescLayout;
    final TextView useCouponTitleView;

    CouponToggleClickListener(CouponListAdapter couponListAdapter, View view, TextView textView) {
        owner = couponListAdapter;
        useCouponDescLayout = view;
        useCouponTitleView = textView;
    }

    @Override
    public void onClick(View view) {
        // Visible becomes GONE with a down arrow, otherwise VISIBLE with an up arrow; the same
        // pairing as in bindView.
        if (useCouponDescLayout.getVisibility() == View.VISIBLE) {
            useCouponDescLayout.setVisibility(View.GONE);
            useCouponTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lion_arrow_small_bottom_gray, 0);
        } else {
            useCouponDescLayout.setVisibility(View.VISIBLE);
            useCouponTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lion_arrow_small_top_gray, 0);
        }
    }
}
