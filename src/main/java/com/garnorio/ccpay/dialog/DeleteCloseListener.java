/*
 * Dismisses a ConfirmDeleteDialog from its close view without calling its confirm listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class DeleteCloseListener implements View.OnClickListener {
    final ConfirmDeleteDialog dialog;

    DeleteCloseListener(ConfirmDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
