/*
 * Sure button of a ZeroRechargeDialog; like the picture click, it opens the welfare card screen
 * and then dismisses.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class SureClickListener implements View.OnClickListener {
    final ZeroRechargeDialog dialog;

    SureClickListener(ZeroRechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.goToWelfareCard();
    }
}
