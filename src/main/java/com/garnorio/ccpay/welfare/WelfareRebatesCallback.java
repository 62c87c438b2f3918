package com.garnorio.ccpay.welfare;

import android.app.Activity;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.protocols.CouponListProtocol;

import java.util.List;

/**
 * 返利活动到了，再查第一页优惠券
 */
class WelfareRebatesCallback extends EmptyRequestListener {

    final Activity activity;

    WelfareRebatesCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);
        new CouponListProtocol(activity, 1, 10, new WelfareCouponsCallback(activity, (List) ((Pair) o).second)).postRequest();
    }
}
