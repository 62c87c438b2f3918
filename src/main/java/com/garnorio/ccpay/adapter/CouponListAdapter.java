package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnorio.ccpay.bean.Coupon;
import com.garnorio.ccpay.utils.CouponManager;
import com.garnorio.ccpay.utils.DateUtils2;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Large coupon layout; the base class binds the common fields first.
 */
public class CouponListAdapter extends CouponListAdapter2 {

    public CouponListAdapter(Context activity, List items) {
        super(activity, items);
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        View view = LayoutUtils.inflate(mContext, R.layout.lion_layout_large_coupon_item);
        return view;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        // Must run first: the base call sets up the countdownView used below.
        super.bindView(context, position, convertView);

        TextView useCouponTitleView = (TextView) convertView.findViewById(R.id.layout_game_coupon_item_use_notice);
        View useCouponDescLayout = convertView.findViewById(R.id.layout_game_coupon_item_use_notice_layout);
        TextView useCouponDescView = (TextView) convertView.findViewById(R.id.layout_game_coupon_item_use_notice_tv);
        TextView limitLimitView = (TextView) convertView.findViewById(R.id.layout_game_coupon_item_use_limit);
        Coupon coupon = (Coupon) items.get(position);
        // A weak reference lets a recycled or destroyed row be dropped without the countdown
        // holding it.
        coupon.countdownRef = new WeakReference(countdownView);
        CouponManager.getInstance().startCountdown(getContext(), coupon);
        // remainMillis is converted to seconds before formatting, e.g. 90500 ms becomes 90 s.
        countdownView.setText(context.getString(R.string.lion_text_remain, DateUtils2.formatDuration(coupon.remainMillis / 1000L)));
        // Hides the countdown for an unavailable coupon and shows it otherwise, since a recycled
        // row keeps its last visibility.
        if (!coupon.isAvailable()) {
            countdownView.setVisibility(View.INVISIBLE);
        } else {
            countdownView.setVisibility(View.VISIBLE);
        }

        limitLimitView.setText(String.format(context.getString(R.string.lion_text_coupon_use_game), coupon.packageTitle));
        useCouponDescView.setText(String.format(context.getString(R.string.lion_text_coupon_use_note), coupon.packageTitle));

        // The arrow must match the notice's current state, because a recycled row keeps its last
        // visibility.
        if (useCouponDescLayout.getVisibility() == View.VISIBLE) {
            useCouponTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lion_arrow_small_top_gray, 0);
        } else {
            useCouponTitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.lion_arrow_small_bottom_gray, 0);
        }

        // A new listener per bind, so it always toggles this row's own views.
        useCouponTitleView.setOnClickListener(new CouponToggleClickListener(this, useCouponDescLayout, useCouponTitleView));
    }
}
