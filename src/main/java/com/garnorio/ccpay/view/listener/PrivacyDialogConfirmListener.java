/*
 * Confirm button of the privacy dialog. It dismisses the dialog, then posts the agree runnable on
 * the SDK handler with a 50L delay, so the re-click runs in a later message and not inside this
 * click.
 */
package com.garnorio.ccpay.view.listener;

import android.view.View;

import com.garnorio.ccpay.dialog.NoticeStyle2Dialog;
import com.garnorio.ccpay.sdk.CCPaySdkOL;
import com.garnorio.ccpay.utils.HandlerUtils;

final class PrivacyDialogConfirmListener implements View.OnClickListener {
    final NoticeStyle2Dialog dialog;
    final Runnable callback;

    PrivacyDialogConfirmListener(NoticeStyle2Dialog dialog, Runnable callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        HandlerUtils.postRunnableDelayed(CCPaySdkOL.getHandler(), callback, 50L);
    }
}
