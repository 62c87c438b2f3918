/*
 * Handles the camera button. On a real device it asks the dialog for camera permissions, with
 * CameraCaptureRunnable as the success action. On an emulator it shows a "not supported" toast
 * instead.
 */
package com.garnorio.ccpay.avatar;

import android.view.View;

import com.garnorio.ccpay.utils.DeviceInfo;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

class CameraClickListener implements View.OnClickListener {

    final AvatarDialog dialog;

    CameraClickListener(AvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 检查手机系统是否有拍照功能
        if (!DeviceInfo.isEmulator(dialog.mContext)) {
            Runnable success = new CameraCaptureRunnable(this);
            dialog.requestPermission(true, success);
        } else {
            ToastUtils.showShortToastRes(dialog.mContext, R.string.lion_text_camera_not_support);
        }
    }
}
