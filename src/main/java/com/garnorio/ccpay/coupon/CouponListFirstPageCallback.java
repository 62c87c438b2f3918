/*
 * Handles the reply for the first page of the user's coupon list. It replaces whatever is shown
 * and turns scroll loading on when the page comes back full.
 */
package com.garnorio.ccpay.coupon;

import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

class CouponListFirstPageCallback extends EmptyRequestListener {
    final  CouponListFragment fragment;

    CouponListFirstPageCallback( CouponListFragment couponListFragment) {
        fragment = couponListFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // A reply that arrives after the fragment is detached is dropped before it touches the
        // fragment's data or views.
        if (!fragment.isAdded()) {
            return;
        }
        Pair pair = (Pair)obj;
        List list = (List)pair.second;
        fragment.clearData();
        fragment.addAll2(list);
        fragment.notifyDataSetChanged();
        // Exactly 10 items, the page size requested in loadData, means more pages may follow. A
        // shorter page does not enable scroll loading.
        if(10 == list.size())
            fragment.enableScrollLoad();
        if(fragment.isEmpty())
            fragment.showEmptyMessage(fragment.getString(R.string.lion_text_temporarily_no_use_coupon));
        else
            fragment.showContent();
    }

    @Override
    public void onFailure(int i, String s) {
        fragment.showError();
    }
}
