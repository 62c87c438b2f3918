package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * Flips the selected state of the view that was tapped.
 */
class SelectToggleClickListener implements View.OnClickListener {

    final DlgFastRegister dialog;

    SelectToggleClickListener(DlgFastRegister dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        v.setSelected(!v.isSelected());

    }
}
