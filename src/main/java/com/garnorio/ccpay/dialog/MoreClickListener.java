/*
 * Handles the more button of a WelfareDialog by opening a screen chosen by the selected tab and
 * then closing the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.utils.IntentUtils;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;

class MoreClickListener implements View.OnClickListener {
    final WelfareDialog dialog;

    MoreClickListener(WelfareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // True opens the info web page and false opens the rebate screen; in both cases the dialog
        // is then dismissed and its dismiss action runs.
        if (dialog.couponTabSelected) {
            CCPayNavigator.startInfoWeb(dialog.mContext);
        } else {
            IntentUtils.startActivityAndRebateActivity(dialog.mContext);
        }
        dialog.dismiss();
        if (dialog.mOnDialogDismissAction != null) {
            dialog.mOnDialogDismissAction.onDialogDismiss();
        }
    }
}
