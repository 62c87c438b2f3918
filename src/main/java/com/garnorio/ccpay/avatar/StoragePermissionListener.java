/*
 * Permission callback for the album path. It runs the stored action only on success and ignores
 * fail and cancel. It returns true from onShowTipDialog and a null tip.
 */
package com.garnorio.ccpay.avatar;

import com.garnorio.ccsdk.OnPermissionsListener;

class StoragePermissionListener implements OnPermissionsListener {

    final AvatarDialog dialog;
    final Runnable callback;

    StoragePermissionListener(AvatarDialog dialog, Runnable callback) {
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
        return true;
    }

    @Override
    public String getPermissionTip() {
        return null;
    }
}
