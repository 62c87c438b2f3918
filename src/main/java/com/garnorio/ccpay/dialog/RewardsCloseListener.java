/*
 * Close view of a DlgWelfareCardDailyRewards: dismisses the dialog without taking the reward, then
 * runs its dismiss action when one is set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class RewardsCloseListener implements View.OnClickListener {
    final DlgWelfareCardDailyRewards dialog;

    RewardsCloseListener(DlgWelfareCardDailyRewards dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (dialog.mOnDialogDismissAction != null) {
            dialog.mOnDialogDismissAction.onDialogDismiss();
        }
    }
}
