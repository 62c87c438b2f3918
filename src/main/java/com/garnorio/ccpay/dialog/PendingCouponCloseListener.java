package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 关闭临过期代金券弹框
 */
class PendingCouponCloseListener implements View.OnClickListener {

    final PendingCouponDialog2 dialog;

    PendingCouponCloseListener(PendingCouponDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
