/*
 * When an ActivityDialog is cancelled, runs only its dismiss action if set; unlike the welfare
 * dialogs' cancel listeners, it does not call dismiss.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnCancelListener {
    final ActivityDialog dialog;

    DismissCancelListener(ActivityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (dialog.mOnDialogDismissAction != null) {
            dialog.mOnDialogDismissAction.onDialogDismiss();
        }
    }
}
