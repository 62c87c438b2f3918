/*
 * Click handler fixed on each coupon row's button. It stops a coupon already acquired with a toast
 * and otherwise hands the coupon to the adapter, which chooses between buying and claiming by
 * price.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;

import com.garnorio.ccpay.bean.Coupon;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

class CouponGetClickListener implements View.OnClickListener {

    final CouponListAdapter2 adapter;
    final Coupon coupon;
    final Context context;

    CouponGetClickListener(CouponListAdapter2 adapter, Coupon coupon, Context context) {
        this.adapter = adapter;
        this.coupon = coupon;
        this.context = context;
    }

    /**
     * <p>功能描述：点击领取代金券事件</p>
     */
    @Override
    public void onClick(View v) {
        if (coupon.isAcquired()) {
            ToastUtils.showLongToast(adapter.mContext,
                    context.getResources().getString(R.string.lion_toast_had_get_coupon));
        } else {
            // The quantity is fixed at one per click.
            adapter.onCouponClick(coupon, 1);
        }
    }
}
