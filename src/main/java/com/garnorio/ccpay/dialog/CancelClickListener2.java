/*
 * Close-button handler for SubsidiaryAccountDialog. It calls the ChoiceListener's onCancel only
 * when the dialog is cancelable and a listener exists.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {

    final SubsidiaryAccountDialog listener;

    CancelClickListener2(SubsidiaryAccountDialog listener) {
        this.listener = listener;
    }

    public void onClick(View v) {
        if (listener.cancelable && listener.listener != null) {
            listener.listener.onCancel();
        }
        // Dismissal happens whatever the flag, unlike handleCancel, which switches account when
        // not cancelable.
        listener.dismiss();
    }
}
