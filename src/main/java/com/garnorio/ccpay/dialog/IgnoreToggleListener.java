/*
 * Flips the ignore checkbox on each tap and writes the new state to RechargeSettings at once, so
 * the choice is recorded even if the notice is closed right after.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.RechargeSettings;

class IgnoreToggleListener implements View.OnClickListener {
    final LittleRechargeDialog dialog;

    IgnoreToggleListener(LittleRechargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        RechargeSettings.getInstance().setIgnoreNotice(selected);
    }
}
