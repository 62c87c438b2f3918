/*
 * Runnable that tells WebViewFragment2 to cancel any pending file upload. showPhotoDialog passes
 * it to the photo dialog as its dismiss callback.
 */
package com.garnorio.ccpay.ui;

class CancelUploadTask implements Runnable {
    final WebViewFragment2 fragment;

    CancelUploadTask(WebViewFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.cancelUpload();
    }
}
