package com.garnorio.ccpay.network;

/**
 * Raw outcome of one HTTP post: the reply body, or the status code and an error text.
 */
public class ResultCallback {

    public void onSuccess2(RequestKey key, Object response) {
    }

    public void onFailure(int statusCode, String error) {
    }

    /** Bytes of the request body written so far. */
    public void onProgress(int hasWriteBytes, int totalBytes) {
    }
}
