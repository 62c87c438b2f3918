/*
 * Forwards apply-button clicks to the host CameraPermissionDialog's applyListener, which is read
 * at click time; when it is null, nothing happens.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 申请权限点击事件
 *
 */
class CameraPermissionApplyListener implements View.OnClickListener {

    final CameraPermissionDialog host;

    CameraPermissionApplyListener(CameraPermissionDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.applyListener != null) {
            host.applyListener.onClick(view);
        }
    }
}
