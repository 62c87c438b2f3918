/*
 * Bridges one image upload back to its batch task, recording results and stopping the batch on
 * failure.
 */
package com.garnorio.ccpay.network.media;

class ImageUploadCallback implements UploadCallback {

    final BatchUploadRunnable runner;

    ImageUploadCallback(BatchUploadRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void onUploadStart(String filePath) {
    }

    @Override
    public void onUploadFailed(String filePath, Object obj) {
        runner.task.notifyError(filePath);
        runner.task.running = false;
    }

    @Override
    public void onUploadSuccess(String filePath, String id, String previewUrl) {
        // Keyed by path so allUploaded can check each key; preview URLs are keyed by the returned
        // id instead.
        runner.task.uploadedIds.put(filePath, id);
        runner.task.uploadedPreviewUrls.put(id, previewUrl);
        runner.task.notifyProgress(runner.task.uploadedIds.size());
        // Finish is reported before submit, so onFinish precedes the final request.
        if (runner.task.allUploaded()) {
            runner.task.notifyFinish();
            runner.task.submit();
        }
    }

}
