/*
 * Callbacks a batch upload task raises for start, progress, finish, error and final result.
 */
package com.garnorio.ccpay.network.media;

/**
 * 批量上传接口
 */
public interface BatchUploadCallback {
    void onStart();
    void onFinish();
    void onProgress(int current, int total);
    void onError(String s);
    void onResult(Object obj);
}
