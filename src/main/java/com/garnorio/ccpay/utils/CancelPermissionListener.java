/*
 * Click handler for the permission tip dialog's cancel button; it reports the cancel to the
 * PermissionHelper's current listener when one is set.
 */
package com.garnorio.ccpay.utils;

import android.view.View;

class CancelPermissionListener implements View.OnClickListener {
    final PermissionHelper helper;

    CancelPermissionListener(PermissionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        if (this.helper.mOnPermissionsListener != null) {
            LogUtils.debug("requestPermission onCancel");
            this.helper.mOnPermissionsListener.onCancel();
        }
    }
}
