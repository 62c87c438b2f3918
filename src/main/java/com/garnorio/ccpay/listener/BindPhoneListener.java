package com.garnorio.ccpay.listener;

/**
 * A phone to bind to an account, with its SMS code.
 */
public interface BindPhoneListener {

    void onBindPhone(String phone, String accountId, String code);
}
