/*
 * Dismiss handler for a RemainGameTimeDialog that removes the dialog from RemainTimeDispatcher and
 * then invokes mOnDialogDismissAction when that is not null.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

import com.garnorio.ccpay.listener2.RemainTimeDispatcher;

class DismissListener implements DialogInterface.OnDismissListener {
    private final RemainGameTimeDialog dialog;

    DismissListener(RemainGameTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        RemainTimeDispatcher.getInstance().removeListener(this.dialog);
        if (this.dialog.mOnDialogDismissAction != null)
            this.dialog.mOnDialogDismissAction.onDialogDismiss();
    }
}
