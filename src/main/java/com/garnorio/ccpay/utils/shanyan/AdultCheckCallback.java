/*
 * Receives the outcome of an adult check, either success or failure with a message.
 */
package com.garnorio.ccpay.utils.shanyan;

public interface AdultCheckCallback {
    void onSuccess();

    void onFailure(String message);
}
