/*
 * When the dialog is cancelled, removes the RemainGameTimeDialog from RemainTimeDispatcher and
 * then runs its mOnDialogDismissAction if one is set.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccpay.listener2.RemainTimeDispatcher;

class CancelListener implements DialogInterface.OnCancelListener {
    private final RemainGameTimeDialog dialog;

    CancelListener(RemainGameTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RemainTimeDispatcher.getInstance().removeListener(this.dialog);
        if (this.dialog.mOnDialogDismissAction != null)
            this.dialog.mOnDialogDismissAction.onDialogDismiss();
    }
}
