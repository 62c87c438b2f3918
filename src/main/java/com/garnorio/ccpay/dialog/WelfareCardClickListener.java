/*
 * Picture click in a ZeroRechargeDialog; goToWelfareCard opens the welfare card screen and
 * dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class WelfareCardClickListener implements View.OnClickListener {
    final ZeroRechargeDialog dialog;

    WelfareCardClickListener(ZeroRechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.goToWelfareCard();
    }
}
