package com.garnorio.ccpay.network;

/**
 * A listener that ignores every call; subclasses override only what they need.
 */
public class EmptyRequestListener implements RequestListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(int code, String msg) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(int hasWriteBytes, int totalBytes) {
    }
}
