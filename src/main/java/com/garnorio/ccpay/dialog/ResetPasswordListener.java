/*
 * Outcome of the new-password step: either cancelled, or the reset succeeded.
 */
package com.garnorio.ccpay.dialog;

public interface ResetPasswordListener {

    void onCancel();

    void onResetSuccess();

}
