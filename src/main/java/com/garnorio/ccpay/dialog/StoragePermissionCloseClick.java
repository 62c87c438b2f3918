/*
 * Close-button handler that only dismisses the permission dialog, without opening settings or
 * checking the permission.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 点击关闭按钮
 */
class StoragePermissionCloseClick implements View.OnClickListener {
    final StoragePermissionDialog dialog;

    StoragePermissionCloseClick(StoragePermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
