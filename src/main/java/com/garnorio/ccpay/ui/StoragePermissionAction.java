package com.garnorio.ccpay.ui;

/**
 * 有存储权限后选择照片（拍照/相册）
 */
class StoragePermissionAction implements Runnable {
    final WebViewFragment2 fragment;

    StoragePermissionAction(WebViewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPhotoDialog();
    }
}
