/*
 * Confirm-button handler with the same effect as tapping the status view: dismiss the dialog, then
 * open the all-files settings page.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 点击跳转文件权限设置
 */
class StoragePermissionSureClick implements View.OnClickListener {
    final StoragePermissionDialog dialog;

    StoragePermissionSureClick(StoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.launchAllFilesSettings();
    }
}
