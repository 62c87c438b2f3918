/*
 * Confirm-button handler: a caller's sureListener replaces the default dismiss, so that listener
 * must close the dialog itself if needed.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class NoticeSureClick implements View.OnClickListener {
    final NoticeDialog dialog;

    NoticeSureClick(NoticeDialog noticeDialog) {
        dialog = noticeDialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.sureListener != null) {
            dialog.sureListener.onClick(v);
        } else {
            dialog.dismiss();
        }
    }
}
