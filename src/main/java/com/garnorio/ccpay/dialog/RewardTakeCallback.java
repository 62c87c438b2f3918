/*
 * Request listener for taking a reward in DlgWelfareCardDailyRewards. Success closes the dialog
 * and notifies; failure shows the given message as a long toast and keeps the dialog open.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.ToastUtils;

class RewardTakeCallback extends EmptyRequestListener {
    final DlgWelfareCardDailyRewards dialog;

    RewardTakeCallback(DlgWelfareCardDailyRewards dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object o) {
        super.onSuccess(o);
        // On success the order is: dismiss, then the reward-taken callback, then the dismiss
        // action. Each callback is skipped when it is null.
        dialog.dismiss();
        if (dialog.mOnDailyRewardsTakeAction != null) {
            dialog.mOnDailyRewardsTakeAction.onRewardTaken();
        }
        if (dialog.mOnDialogDismissAction != null) {
            dialog.mOnDialogDismissAction.onDialogDismiss();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        ToastUtils.showLongToast(dialog.getContext(), message);
    }
}
