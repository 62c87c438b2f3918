/*
 * Close button of a WelfareDialog: dismisses it first, then runs its dismiss action if set, so the
 * action runs after the dialog is gone.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final WelfareDialog dialog;

    CloseClickListener(WelfareDialog dialog) {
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
