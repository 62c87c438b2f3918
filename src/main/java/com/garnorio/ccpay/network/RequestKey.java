package com.garnorio.ccpay.network;

/**
 * Names one post made through HttpRequestManager; handed back to its ResultCallback.
 */
public class RequestKey {

    public final String url;

    RequestKey(String url) {
        this.url = url;
    }
}
