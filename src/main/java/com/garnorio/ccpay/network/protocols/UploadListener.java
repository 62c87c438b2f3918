/*
 * Callbacks for a file upload: start, progress by path, finish with the server file URL, failure
 * and cancel.
 */
package com.garnorio.ccpay.network.protocols;

public interface UploadListener {

    void onUploadFinished(String serverFileUrl);

    void onUploadFailed(String serverErrorMsg);

    void onProgress(String filePath, long rate, long total);

    void onUploadStart();

    void onUploadCancel();

}
