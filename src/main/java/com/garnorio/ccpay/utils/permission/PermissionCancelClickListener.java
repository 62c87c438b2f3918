/*
 * Cancel button of the photo permission tip dialog: it closes the dialog and reports onFail with
 * the helper's request code.
 */
package com.garnorio.ccpay.utils.permission;

import android.view.View;

class PermissionCancelClickListener implements View.OnClickListener {

    final PhotoPermissionHelper helper;

    PermissionCancelClickListener(PhotoPermissionHelper photoPermissionHelper1) {
        this.helper = photoPermissionHelper1;
    }

    @Override
    public void onClick(View v) {
        // 关闭说明对话框
        this.helper.permissionTipDialog.dismiss();
        // 通知申请失败
        if (this.helper.mOnPermissionsListener != null) {
            // No system permission request is made on this path.
            this.helper.mOnPermissionsListener.onFail(this.helper.requestCode);
        }
    }
}
