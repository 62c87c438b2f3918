package com.garnorio.ccpay.app;

import java.util.List;

import com.garnorio.ccpay.dialog.PendingCouponDialog;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;

/**
 * 可用的优惠券：有则弹出即将过期的优惠券
 */
class UserCenterValidCouponCallback extends EmptyRequestListener {

    final CCPayUserCenterActivity activity;

    UserCenterValidCouponCallback(CCPayUserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        List list = (List) ((Pair) obj).second;
        if (list.isEmpty()) {
            ToastUtils.showShortToast(activity, "暂无待使用的优惠券");
            return;
        }
        PendingCouponDialog dialog = new PendingCouponDialog(activity);
        dialog.setCoupons2(list);
        dialog.show();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtils.showShortToast(activity, msg);
    }
}
