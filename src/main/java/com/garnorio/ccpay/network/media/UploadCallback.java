/*
 * Per-file upload events, each reported with the local file path.
 */
package com.garnorio.ccpay.network.media;

public interface UploadCallback {

    void onUploadStart(String filePath);
    void onUploadFailed(String filePath, Object obj);
    void onUploadSuccess(String filePath, String id, String previewUrl);

}
