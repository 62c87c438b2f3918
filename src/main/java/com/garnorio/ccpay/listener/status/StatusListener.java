/*
 * Callback receiving a status string and a show flag from StatusNotifier.
 */
package com.garnorio.ccpay.listener.status;

public interface StatusListener {
    public void onStatus(String status, boolean show);
}
