/*
 * Closes the rebate user ID dialog when its only button is tapped; no result is reported.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class RebateUserIdCloseClickListener implements View.OnClickListener {

    final RebateUserIdDialog dialog;

    RebateUserIdCloseClickListener(RebateUserIdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
