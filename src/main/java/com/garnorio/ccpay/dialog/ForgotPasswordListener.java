/*
 * Outcome of the phone-and-code step: either cancelled, or a value with the phone and code needed
 * to continue the reset.
 */
package com.garnorio.ccpay.dialog;

public interface ForgotPasswordListener {

    void onCancel();

    void onResetSmsSent(String account, String phone, String code);
}
