/*
 * Sure-button handler for NoticeDialog: it runs the wrapped confirm listener if there is one, then
 * always dismisses the dialog, so a null listener still closes it.
 */
package com.garnorio.ccpay.utils;

import android.view.View;

import com.garnorio.ccpay.dialog.NoticeDialog;

final class DialogDismissClickListener implements View.OnClickListener {
    final View.OnClickListener confirmListener;
    final NoticeDialog dialog;

    DialogDismissClickListener(View.OnClickListener confirmListener, NoticeDialog noticeDialog) {
        this.confirmListener = confirmListener;
        this.dialog = noticeDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.confirmListener != null) {
            this.confirmListener.onClick(v);
        }
        this.dialog.dismiss();
    }
}
