/*
 * Switches a WelfareDialog to its coupon tab; showRebateTab(false) runs last and leaves the coupon
 * text on the more button.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class CouponTabClickListener implements View.OnClickListener {
    final WelfareDialog dialog;

    CouponTabClickListener(WelfareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.showCouponTab(true);
        dialog.showRebateTab(false);
    }
}
