/*
 * Handles the reply to the stock check that CouponListAdapter2.takeCoupon sends when a free coupon
 * is claimed. It closes that check's progress dialog. It then either opens a second dialog and
 * asks the adapter to create the coupon order, or shows a toast when the reply says no. The
 * adapter, order id and quantity it holds are passed on unchanged.
 */
package com.garnorio.ccpay.adapter;

import com.garnorio.ccpay.dialog.DialogManager;
import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

class AcquireCouponCallback extends EmptyRequestListener {

    final CouponListAdapter2 adapter;
    final String orderId;
    final int quantity;

    AcquireCouponCallback(CouponListAdapter2 adapter, String orderId, int quantity) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.quantity = quantity;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        DialogManager.getInstance().dismissProgressDialog();

        // The reply is read as a Pair whose second value is a Boolean; true means the claim can go
        // on to the order step.
        boolean b = (Boolean) ((Pair) result).second;
        if (b) {
            // 订单存在且库存足够
            DialogManager.getInstance().showProgressDialog(adapter.mContext,
                    adapter.mContext.getResources().getString(R.string.lion_dlg_get_coupon_order_info),
                    false);
            // 查找订单信息
            adapter.queryCoupon(orderId, quantity);
        } else {
            ToastUtils.showLongToastRes(adapter.mContext, R.string.lion_toast_num_is_has);
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        DialogManager.getInstance().dismissProgressDialog();
        if (!adapter.isFinishing()) {
            ToastUtils.showLongToast(adapter.mContext, msg);
        }
    }
}
