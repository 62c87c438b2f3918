/*
 * Dismisses the image-code dialog from its close button; the callback is not called.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class VerifyCloseListener implements View.OnClickListener {

    final VerifyCodeDialog dialog;

    VerifyCloseListener(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
