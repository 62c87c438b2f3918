/*
 * Receives the old and new password once the update form validates.
 */
package com.garnorio.ccpay.dialog;

public interface PasswordUpdateCallback {

    void onPasswordUpdate(String oldPwd, String newPwd);
}
