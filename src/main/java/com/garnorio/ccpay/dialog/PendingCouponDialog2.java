package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.view.View;

import com.garnorio.pay.sdk.lion.R;

/**
 * Base of the expiring-coupon dialog: its layout, and the list that the subclass fills in
 * initList.
 */
public abstract class PendingCouponDialog2 extends BaseDialog {

    public PendingCouponDialog2(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_pending_coupon;
    }

    @Override
    protected void initViews(View view) {
        initList(view);
    }

    protected abstract void initList(View view);
}
