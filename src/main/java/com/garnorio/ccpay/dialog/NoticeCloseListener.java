/*
 * Text close-button handler: a caller's closeListener replaces the default dismiss, so that
 * listener must dismiss the dialog itself if it should close.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class NoticeCloseListener implements View.OnClickListener {
    final NoticeDialog dialog;

    NoticeCloseListener(NoticeDialog noticeDialog) {
        dialog = noticeDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.closeListener != null) {
            dialog.closeListener.onClick(v);
        } else {
            dialog.dismiss();
        }
    }
}
