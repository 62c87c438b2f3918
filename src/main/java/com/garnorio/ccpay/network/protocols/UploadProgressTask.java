/*
 * Forwards one progress update for an image, passing the local path and byte counts to the
 * uploader's listener from the handler.
 */
package com.garnorio.ccpay.network.protocols;

class UploadProgressTask implements Runnable {
    final ImageUploadCallback owner;
    final int progress;
    final int total;


    UploadProgressTask(ImageUploadCallback owner, int progress, int total) {
        this.owner = owner;
        this.progress = progress;
        this.total = total;
    }

    @Override
    public void run() {
        owner.owner.notifyProgress(owner.imagePath, progress, total);
    }
}
