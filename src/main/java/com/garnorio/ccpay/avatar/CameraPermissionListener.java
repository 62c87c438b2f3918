/*
 * Permission callback for the camera path. It runs the stored action only on success; fail and
 * cancel do nothing. It returns false from onShowTipDialog and a null tip.
 */
package com.garnorio.ccpay.avatar;

import com.garnorio.ccsdk.OnPermissionsListener;

class CameraPermissionListener implements OnPermissionsListener {

    final AvatarDialog dialog;
    final Runnable callback;

    CameraPermissionListener(AvatarDialog dialog, Runnable callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int requestCode) {
        callback.run();
    }

    @Override
    public void onFail(int requestCode) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean onShowTipDialog() {
        return false;
    }

    @Override
    public String getPermissionTip() {
        return null;
    }
}
