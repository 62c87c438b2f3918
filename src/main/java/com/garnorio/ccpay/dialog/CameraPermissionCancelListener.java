/*
 * Forwards close-button clicks to the host CameraPermissionDialog's cancelListener, which is read
 * at click time; when it is null, the click does nothing.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 申请权限取消点击
 *
 */
class CameraPermissionCancelListener implements View.OnClickListener {

    final CameraPermissionDialog host;

    CameraPermissionCancelListener(CameraPermissionDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.cancelListener != null) {
            host.cancelListener.onClick(view);
        }
    }
}
