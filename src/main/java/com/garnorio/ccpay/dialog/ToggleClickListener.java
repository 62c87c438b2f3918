/*
 * Toggles a reminder view and records its state as a timestamp in ZhuanfuPreferences.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.prefs.ZhuanfuPreferences;

class ToggleClickListener implements View.OnClickListener {
    final DlgWelfareCardDailyRewards dialog;

    ToggleClickListener(DlgWelfareCardDailyRewards dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The state is flipped before it is saved, so the first click on an unselected view stores
        // the current time in milliseconds, and the next click stores 0.
        view.setSelected(!view.isSelected());
        ZhuanfuPreferences.getInstance().setDailyRewardsRemindToday(
                view.isSelected() ? System.currentTimeMillis() : 0);
    }
}
