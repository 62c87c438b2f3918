/*
 * Turns a storage permission request into a Runnable call. WebViewFragment2.checkStoragePermission
 * passes it to SDK.requestStoragePermission, and only a grant runs the action; denial and cancel
 * do nothing.
 */
package com.garnorio.ccpay.ui;

import com.garnorio.ccsdk.OnPermissionsListener;

class StoragePermissionListener implements OnPermissionsListener {
    final WebViewFragment2 fragment;
    final Runnable action;

    StoragePermissionListener(WebViewFragment2 fragment, Runnable action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onSuccess(int requestCode) {
        action.run();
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
