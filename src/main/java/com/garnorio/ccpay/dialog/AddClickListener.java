/*
 * Forwards a click on the view it is attached to into SubsidiaryAccountDialog.addSubsidiary, which
 * starts the add-subaccount flow.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class AddClickListener implements View.OnClickListener {

    final SubsidiaryAccountDialog listener;

    AddClickListener(SubsidiaryAccountDialog listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        listener.addSubsidiary();
    }
}
