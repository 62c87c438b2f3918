/*
 * Appends a following page of coupons and releases the footer loading flag on both success and
 * failure, so onLoadMore can fetch again.
 */
package com.garnorio.ccpay.coupon;

import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.EmptyRequestListener;

import java.util.List;

class CouponListNextPageCallback extends EmptyRequestListener {
    final  CouponListFragment fragment;

    CouponListNextPageCallback( CouponListFragment couponListFragment) {
        fragment = couponListFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        Pair pair = (Pair)obj;
        List list = (List)pair.second;
        fragment.addAll2(list);
        fragment.notifyDataSetChanged();
        fragment.setFooterLoading(false);
        // A page shorter than 10 is taken as the last one and stops scroll loading. A failure
        // leaves scroll loading as it was.
        if(10 != list.size())
            fragment.disableScrollLoad();
    }

    @Override
    public void onFailure(int i, String s) {
        fragment.setFooterLoading(false);
    }
}
