/*
 * Switches a WelfareDialog to its rebate tab; showRebateTab(true) runs last, which sets the rebate
 * text and clears couponTabSelected.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class RebateTabClickListener implements View.OnClickListener {
    final WelfareDialog dialog;

    RebateTabClickListener(WelfareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.showCouponTab(false);
        dialog.showRebateTab(true);
    }
}
