/*
 * Selects the sensor option opposite to its state before the tap and sets the launch option to
 * that old state. It saves the sensor choice right away instead of waiting for Sure.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

class SensorHideClickListener implements View.OnClickListener {

    final WelfareHideDialog dialog;

    SensorHideClickListener(WelfareHideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final boolean b = v.isSelected();
        dialog.sensorHideView.setSelected(!b);
        dialog.launchHideView.setSelected(b);
        ZhuanfuPreferences.getInstance().setShowHideBySensor(!b);
    }


}
