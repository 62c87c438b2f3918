/*
 * Receives the events of one image upload from FileUploader and hands each one to the given
 * handler as a task through HandlerUtils. Because of this, the uploader's map and listener are
 * touched from that handler. The callback carries the local path, target key and list index, which
 * the tasks need to record the URL and move on to the next image.
 */
package com.garnorio.ccpay.network.protocols;

import android.os.Handler;

import com.garnorio.ccpay.network.EmptyRequestListener;
import com.garnorio.ccpay.utils.HandlerUtils;

class ImageUploadCallback extends EmptyRequestListener {
    final ImageUploader owner;
    final Handler handler;
    final String  imagePath;
    final String onlineUrl;
    final int  index;

    ImageUploadCallback(ImageUploader owner, Handler handler, String  imagePath, String onlineUrl, int index) {
        super();
        this.owner = owner;
        this.handler = handler;
        this.imagePath = imagePath;
        this.onlineUrl = onlineUrl;
        this.index = index;
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        HandlerUtils.postRunnable(handler, new UploadSuccessTask(this));
    }

    @Override
    public void onFailure(int state, String errMsg) {
        super.onFailure(state, errMsg);
        HandlerUtils.postRunnable(handler, new UploadFailureTask(this, state, errMsg));
    }

    @Override
    public void onProgress(int hasWriteBytes, int totalBytes) {
        super.onProgress(hasWriteBytes, totalBytes);
        HandlerUtils.postRunnable(handler, new UploadProgressTask(this, hasWriteBytes, totalBytes));
    }

    /**
     * onFinish posts nothing; only the success task starts the next upload.
     */
    @Override
    public void onFinish() {
        super.onFinish();
    }
}
