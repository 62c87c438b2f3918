package com.garnorio.ccpay.welfare;

import android.app.Activity;

import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;

import java.util.List;

/**
 * 返利活动与优惠券都到了：有一样不空就弹福利框
 */
class WelfareCouponsCallback extends EmptyRequestListener {

    final Activity activity;

    final List rebates;

    WelfareCouponsCallback(Activity activity, List rebates) {
        this.activity = activity;
        this.rebates = rebates;
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);
        List coupons = (List) ((Pair) o).second;
        if (!rebates.isEmpty() || !coupons.isEmpty()) {
            DialogManager.getInstance().showWelfare(activity, rebates, coupons);
        }
    }
}
