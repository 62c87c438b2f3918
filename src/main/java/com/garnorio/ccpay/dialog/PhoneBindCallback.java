/*
 * Receives the entered verification code when the bind-phone form submits.
 */
package com.garnorio.ccpay.dialog;

public interface PhoneBindCallback {

    void onPhoneSubmit(String code);
}
