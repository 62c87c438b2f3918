package com.garnorio.ccpay.utils;

import com.garnorio.ccpay.network.RequestKey;
import com.garnorio.ccpay.network.RequestListener;
import com.garnorio.ccpay.network.ResultCallback;

/**
 * Passes the outcome of a FileUploader post on to its listener.
 */
class FileUploaderCallback extends ResultCallback {

    private final RequestListener listener;

    FileUploaderCallback(RequestListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess2(RequestKey key, Object response) {
        listener.onSuccess(response);
        listener.onFinish();
    }

    @Override
    public void onFailure(int statusCode, String error) {
        listener.onFailure(statusCode, error);
        listener.onFinish();
    }

    @Override
    public void onProgress(int hasWriteBytes, int totalBytes) {
        listener.onProgress(hasWriteBytes, totalBytes);
    }
}
