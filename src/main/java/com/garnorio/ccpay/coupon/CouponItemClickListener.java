/*
 * Toggles the coupon choice when a row of the picker is tapped, keeping the fragment's selected
 * code, its discount and the adapter's highlight in step.
 */
package com.garnorio.ccpay.coupon;

import android.view.View;
import android.widget.AdapterView;

import com.garnorio.ccpay.bean.CouponBean;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final AvailableCouponFragment fragment;

    CouponItemClickListener(AvailableCouponFragment availableCouponFragment) {
        fragment = availableCouponFragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        CouponBean couponBean = (CouponBean) fragment.dataList.get(i);
        double d = couponBean.minimum();
        // A coupon whose minimum exceeds the total is refused with a toast, and the current
        // selection is left unchanged.
        if (fragment.totalPrice < d) {
            if (!fragment.isFinishing())
                ToastUtils.showShortToastRes(fragment.activity, R.string.lion_toast_not_less_than_minimum_amount_error);
            return;
        }
        // Tapping the coupon that is already selected clears the choice. selectedCouponCode must
        // be non-null here, since equals is called on it.
        if (fragment.selectedCouponCode.equals(couponBean.couponCode)) {
            fragment.selectedCouponCode = "";
            fragment.discountPrice = 0.0D;
        } else {
            fragment.selectedCouponCode = couponBean.couponCode;
            // The discount is capped at the order total. With a total of 30, a coupon worth 50
            // gives a discount of 30 and a coupon worth 20 gives 20.
            if (fragment.totalPrice < ((CouponBean) fragment.dataList.get(i)).amount)
                fragment.discountPrice = fragment.totalPrice;
            else
                fragment.discountPrice = ((CouponBean) fragment.dataList.get(i)).amount;
        }
        fragment.adapter.setSelectedId(fragment.selectedCouponCode);
        fragment.adapter.notifyDataSetChanged();
    }
}
