/*
 * Confirm button of the photo permission tip dialog. It closes the dialog, then asks for read
 * storage, write storage and camera through the helper's internal request, using the helper's
 * stored request code; the outcome arrives in PermissionCallback.
 */
package com.garnorio.ccpay.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.view.View;

class PermissionRequestClickListener implements View.OnClickListener {

    final PhotoPermissionHelper helper;
    final Activity activity;

    PermissionRequestClickListener(PhotoPermissionHelper photoPermissionHelper1, Activity activity) {
        this.helper = photoPermissionHelper1;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关闭说明对话框
        this.helper.permissionTipDialog.dismiss();
        // 申请权限
        this.helper.requestPermissionsInternal(this.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, false);
    }
}
