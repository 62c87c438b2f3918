/*
 * Status-view handler: dismisses the dialog, then opens the all-files settings page; the launch
 * reads only the stored context, so it can run after dismissal.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 点击跳转文件权限设置
 */
class StoragePermissionStatusClick implements View.OnClickListener {
    final StoragePermissionDialog dialog;

    StoragePermissionStatusClick(StoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 跳转权限管理界面
        dialog.launchAllFilesSettings();
    }
}
