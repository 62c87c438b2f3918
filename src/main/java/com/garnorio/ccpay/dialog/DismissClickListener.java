/*
 * On click, dismisses the RemainGameTimeDialog, removes it from RemainTimeDispatcher and then
 * calls mOnDialogDismissAction if one is set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.listener2.RemainTimeDispatcher;

class DismissClickListener implements View.OnClickListener {
    private final RemainGameTimeDialog dialog;

    DismissClickListener(RemainGameTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        RemainTimeDispatcher.getInstance().removeListener(dialog);
        if (dialog.mOnDialogDismissAction != null)
            dialog.mOnDialogDismissAction.onDialogDismiss();
    }
}
