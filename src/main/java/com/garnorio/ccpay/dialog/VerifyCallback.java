/*
 * Receives the dialog's phone or user id together with the trimmed image code.
 */
package com.garnorio.ccpay.dialog;

public interface VerifyCallback {

    void onVerifySubmit(String mobile, String code);
}
