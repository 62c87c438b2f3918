/*
 * Dismisses the small-recharge notice; any ignore choice was already recorded when its checkbox
 * was tapped.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class LittleRechargeCloseListener implements View.OnClickListener {
    final LittleRechargeDialog dialog;

    LittleRechargeCloseListener(LittleRechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
