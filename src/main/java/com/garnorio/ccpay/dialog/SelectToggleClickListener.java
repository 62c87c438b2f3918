/*
 * Each click inverts the clicked view's own selected state, from unselected to selected and back.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class SelectToggleClickListener implements View.OnClickListener {

    final BaseDialog dialog;

    SelectToggleClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        v.setSelected(!v.isSelected());

    }
}
