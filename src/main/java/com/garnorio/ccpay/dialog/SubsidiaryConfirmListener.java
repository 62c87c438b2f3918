/*
 * Confirm handler for SubsidiaryExplainDialog that only dismisses it.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class SubsidiaryConfirmListener implements View.OnClickListener{
    private final SubsidiaryExplainDialog dialog;

    SubsidiaryConfirmListener(SubsidiaryExplainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
