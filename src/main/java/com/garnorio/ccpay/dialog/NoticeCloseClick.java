/*
 * Close-icon handler that always dismisses the notice and ignores closeListener, unlike the text
 * close button.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 公告窗口
 */
class NoticeCloseClick implements View.OnClickListener {
    final NoticeDialog dialog;

    NoticeCloseClick(NoticeDialog noticeDialog) {
        dialog = noticeDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
