package com.garnorio.ccpay.adapter;

/**
 * Callback that delivers a single string result.
 */
public interface StringCallback {
    void onResult(String string);
}
