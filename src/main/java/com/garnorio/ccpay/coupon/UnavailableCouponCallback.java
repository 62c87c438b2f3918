/*
 * Applies the reverse filter to the same coupon reply: it keeps only the coupons whose minimum the
 * order total does not reach. It then shows them or the empty notice, and shows the error view on
 * failure unless the fragment is finishing.
 */
package com.garnorio.ccpay.coupon;

import com.garnorio.ccpay.bean.CouponBean;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;

import java.util.Iterator;
import java.util.List;

class UnavailableCouponCallback extends EmptyRequestListener {
    final  UnavailableCouponFragment fragment;

    UnavailableCouponCallback( UnavailableCouponFragment unavailableCouponFragment) {
        fragment = unavailableCouponFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        Pair pair = (Pair)obj;
        List list = (List)pair.second;
        if(list != null && !list.isEmpty()) {
            CouponBean couponBean;
            for(Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                couponBean = (CouponBean)iterator.next();
                // This test is the exact complement of the >= 0 test in AvailableCouponCallback,
                // so each returned coupon passes exactly one of the two. For example, a total of
                // 50.0 against a minimum of 50.0 goes to the available list and not here.
                if(Double.compare(fragment.totalPrice, couponBean.minimum()) < 0)
                    fragment.dataList.add(couponBean);
            }
        }
        fragment.useButton.setEnabled(!fragment.dataList.isEmpty());
        if(fragment.dataList.isEmpty()) {
            fragment.showEmptyMessage(fragment.getString(R.string.lion_text_available_coupon_no_data_notice));
        } else {
            fragment.showContent();
            fragment.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        super.onFailure(i, s);
        if(!fragment.isFinishing())
            fragment.showError();
    }
}
