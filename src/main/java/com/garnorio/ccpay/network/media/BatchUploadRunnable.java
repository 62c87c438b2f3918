/*
 * Runs a batch upload on its own thread: it prepares a Looper, reports start, then starts one
 * image upload per path, or submits at once when there are none.
 */
package com.garnorio.ccpay.network.media;

import android.os.Looper;

class BatchUploadRunnable implements Runnable {

    final BatchUploadTask task;

    BatchUploadRunnable(BatchUploadTask task) {
        this.task = task;
    }


    @Override
    public void run() {
        Looper.prepare();
        task.notifyStart();
        if (task.keys != null && task.keys.size() > 0) {
            task.running = true;
            int i = 0;
            while (this.task.running && i < task.keys.size()) {
                // Stops starting new uploads once a failure callback has cleared running.
                new UploadImageRequest((String) task.keys.get(i), new ImageUploadCallback(this)).execute();
                i++;
            }
        } else {
            // With no files, submit runs at once and onFinish is never raised.
            task.submit();
        }
        Looper.loop();
    }
}
