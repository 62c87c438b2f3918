/*
 * Base for tasks that upload a list of local image files and then send one request carrying the
 * resulting server ids. start2 hands the task to a BatchUploadRunnable thread, which starts the
 * uploads. ImageUploadCallback records each success in the two maps, reports progress, and calls
 * submit once every path has an id. Subclasses implement submit to build their request from
 * collectResults. A failed upload clears running and reports the path through notifyError.
 */
package com.garnorio.ccpay.network.media;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BatchUploadTask {

    /**
     * Local file paths, in the order their ids are later joined; may be null.
     */
    List keys;
    /**
     * Server id per uploaded path; duplicate paths share one entry, so progress counts distinct
     * paths.
     */
    HashMap uploadedIds;
    HashMap uploadedPreviewUrls;

    private Thread worker;
    /**
     * Set true by the runnable before uploads start and cleared on a failure.
     */
    boolean running;
    private BatchUploadCallback callback;

    public BatchUploadTask(List keys, BatchUploadCallback callback) {
        this.keys = keys;
        this.callback = callback;
        this.uploadedIds = new HashMap();
        this.uploadedPreviewUrls = new HashMap();
    }

    public void start2() {
        BatchUploadRunnable runnable2 = new BatchUploadRunnable(this);
        this.worker = new Thread(runnable2);
        this.worker.start();
    }

    protected void notifyStart() {
        if (this.callback != null) {
            this.callback.onStart();
        }
    }

    /**
     * Total is the key count, so with three paths the first success reports (1, 3).
     */
    final void notifyProgress(int current) {
        if (this.callback != null) {
            int total = 0;
            if (this.keys != null) {
                total = this.keys.size();
            }
            this.callback.onProgress(current, total);
        }
    }

    final void notifyFinish() {
        if (this.callback != null) {
            this.callback.onFinish();
        }
    }

    public void notifyError(String key) {
        if (this.callback != null) {
            this.callback.onError(key);
        }
    }

    public void notifyResult(Object result) {
        if (this.callback != null) {
            this.callback.onResult(result);
        }
    }

    /**
     * True only when every path has an id; a null list counts as done.
     */
    protected boolean allUploaded() {
        if (this.keys == null) {
            return true;
        }
        int i = 0;
        while (i < this.keys.size()) {
            String key = (String) this.keys.get(i);
            if (!this.uploadedIds.containsKey(key)) {
                return false;
            }
            ++i;
        }
        return true;
    }

    /**
     * Ids in key order, skipping paths without one; null when keys is null.
     */
    protected List collectResults() {
        if (this.keys == null) {
            return null;
        }
        List results = new ArrayList();
        int i = 0;
        while (i < this.keys.size()) {
            if (this.uploadedIds.containsKey(this.keys.get(i))) {
                results.add(this.uploadedIds.get(this.keys.get(i)));
            }
            ++i;
        }
        return results;
    }

    public abstract void submit();

}
