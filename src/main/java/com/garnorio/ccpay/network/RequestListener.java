package com.garnorio.ccpay.network;

/**
 * Told about one request: onStart, then onSuccess or onFailure, then onFinish.
 */
public interface RequestListener {

    void onStart();

    void onSuccess(Object result);

    void onFailure(int code, String msg);

    void onFinish();

    void onProgress(int hasWriteBytes, int totalBytes);
}
