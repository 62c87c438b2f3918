/*
 * Dismisses an AddSubsidiaryDialog without calling its name listener, whatever has been typed.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class SubsidiaryCloseListener implements View.OnClickListener {
    final AddSubsidiaryDialog dialog;

    SubsidiaryCloseListener(AddSubsidiaryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
