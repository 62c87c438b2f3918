/*
 * Close-button handler for NoticeDialog: it runs the cancel listener when one is given, then
 * dismisses the dialog. In the permission tip dialog that listener reports onCancel to the caller.
 */
package com.garnorio.ccpay.utils;

import android.view.View;

import com.garnorio.ccpay.dialog.NoticeDialog;

final class PermissionDialogClickListener implements View.OnClickListener {
    final View.OnClickListener confirmListener;
    final NoticeDialog dialog;
    final View.OnClickListener cancelListener;

    PermissionDialogClickListener(View.OnClickListener confirmListener, View.OnClickListener cancelListener, NoticeDialog noticeDialog) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.dialog = noticeDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.cancelListener != null) {
            this.cancelListener.onClick(v);
        }
        this.dialog.dismiss();
    }
}
