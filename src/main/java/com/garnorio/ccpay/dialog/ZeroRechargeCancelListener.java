/*
 * Cancel button of a ZeroRechargeDialog: dismisses it without opening the welfare card screen.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class ZeroRechargeCancelListener implements View.OnClickListener {
    final ZeroRechargeDialog dialog;

    ZeroRechargeCancelListener(ZeroRechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
