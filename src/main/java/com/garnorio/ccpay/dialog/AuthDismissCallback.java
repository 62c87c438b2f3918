/*
 * Callback that the auth dialog's skip, close and cancel handlers invoke.
 */
package com.garnorio.ccpay.dialog;

public interface AuthDismissCallback {

    void onAuthDismiss();
}
