/*
 * Starts taking the reward of a DlgWelfareCardDailyRewards, passing the dialog's own type field to
 * its takeReward method.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class TakeRewardClickListener implements View.OnClickListener {
    final DlgWelfareCardDailyRewards dialog;

    TakeRewardClickListener(DlgWelfareCardDailyRewards dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.takeReward(dialog.type);
    }
}
