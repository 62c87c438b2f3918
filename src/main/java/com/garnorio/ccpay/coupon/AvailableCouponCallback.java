/*
 * Handles the reply to the coupon request for the coupon picker. It keeps each returned coupon
 * whose minimum the order total reaches, then enables the use button and shows either the list or
 * an empty notice. On failure it shows the error view unless the fragment is finishing.
 */
package com.garnorio.ccpay.coupon;

import com.garnorio.ccpay.bean.CouponBean;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;

import java.util.Iterator;
import java.util.List;

class AvailableCouponCallback extends EmptyRequestListener {
    final AvailableCouponFragment fragment;

    AvailableCouponCallback(AvailableCouponFragment availableCouponFragment) {
        fragment = availableCouponFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        Pair pair = (Pair) obj;
        List list = (List) pair.second;
        if (list != null && !list.isEmpty()) {
            CouponBean couponBean;
            for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                couponBean = (CouponBean) iterator.next();
                // A coupon is kept when the total equals its minimum: a total of 50.0 keeps a
                // coupon with minimum 50.0 and drops one with minimum 50.01. Coupons are appended
                // to dataList without clearing it first.
                if (Double.compare(fragment.totalPrice, couponBean.minimum()) >= 0)
                    fragment.dataList.add(couponBean);
            }
        }
        fragment.useButton.setEnabled(!fragment.dataList.isEmpty());
        if (fragment.dataList.isEmpty())
            fragment.showEmptyMessage(fragment.getString(R.string.lion_text_available_coupon_no_data_notice));
        else {
            fragment.showContent();
            fragment.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        super.onFailure(i, s);
        if (!fragment.isFinishing())
            fragment.showError();
    }
}
