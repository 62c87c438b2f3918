/*
 * Closes the hide dialog without saving any option or notifying its WelfareHideListener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class HideDialogCloseClickListener implements View.OnClickListener {

    final WelfareHideDialog dialog;

    HideDialogCloseClickListener(WelfareHideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
