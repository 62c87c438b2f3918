/*
 * Cancel button of the privacy dialog: it dismisses the dialog without running the pending
 * callback, so the agreement stays unselected.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;

import com.garnorio.ccpay.dialog.NoticeStyle2Dialog;

final class PrivacyDialogCancelListener implements View.OnClickListener {
    final NoticeStyle2Dialog dialog;

    PrivacyDialogCancelListener(NoticeStyle2Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
