/*
 * Confirm handler for ResetPasswordDialog2. It receives clicks through DebouncedClickListener's
 * onDebouncedClick and forwards each one to submitPasswordReset.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

import com.garnorio.ccpay.listener.DebouncedClickListener;

class ResetPasswordSureListener extends DebouncedClickListener {
    private final ResetPasswordDialog2 dialog;

    ResetPasswordSureListener(ResetPasswordDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        dialog.submitPasswordReset();
    }
}
