/*
 * Forwards the submit click of an AddSubsidiaryDialog to submitName, which checks the name and
 * decides whether to dismiss.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {
    final AddSubsidiaryDialog dialog;

    SubmitClickListener2(AddSubsidiaryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.submitName();
    }
}
