/*
 * Runs the confirm listener with the clicked view, then dismisses the dialog; the dismiss happens
 * even when no listener is set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class DeleteSureListener implements View.OnClickListener {
    final ConfirmDeleteDialog dialog;

    DeleteSureListener(ConfirmDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(v);
        }
        dialog.dismiss();
    }
}
