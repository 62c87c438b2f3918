/*
 * Selects the this-launch option opposite to its state before the tap and sets the sensor option
 * to that old state, so exactly one stays selected. Nothing is saved until Sure.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class LaunchHideClickListener implements View.OnClickListener {

    final WelfareHideDialog dialog;

    LaunchHideClickListener(WelfareHideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final boolean b = v.isSelected();
        dialog.launchHideView.setSelected(!b);
        dialog.sensorHideView.setSelected(b);
    }
}
