/*
 * When a WelfareDialog is cancelled, dismisses it and then runs its dismiss action if one is set.
 * These are the same steps as the close button.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

class CancelListener2 implements DialogInterface.OnCancelListener {
    final WelfareDialog dialog;

    CancelListener2(WelfareDialog dialog) {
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
