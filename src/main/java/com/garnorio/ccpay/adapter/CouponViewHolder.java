package com.garnorio.ccpay.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the child views of an available-coupon row, filled in on its first bind.
 */
class CouponViewHolder {
    final AvailableCouponListAdapter owner;

    ImageView iconView;
    LinearLayout contentLayout;
    TextView timeView;
    TextView separableView;
    TextView nameView;
    TextView gameNameView;
    TextView useNoticeView;
    CouponViewHolder(AvailableCouponListAdapter adapter) {
        owner = adapter;
    }
}
