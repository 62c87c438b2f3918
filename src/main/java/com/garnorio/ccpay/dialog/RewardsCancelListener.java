/*
 * When a DlgWelfareCardDailyRewards is cancelled, dismisses it and then runs its dismiss action if
 * set. These are the same steps as RewardsCloseListener.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

class RewardsCancelListener implements DialogInterface.OnCancelListener {
    final DlgWelfareCardDailyRewards dialog;

    RewardsCancelListener(DlgWelfareCardDailyRewards dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.dismiss();
        if (dialog.mOnDialogDismissAction != null) {
            dialog.mOnDialogDismissAction.onDialogDismiss();
        }
    }
}
