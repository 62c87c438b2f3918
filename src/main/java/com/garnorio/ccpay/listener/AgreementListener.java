package com.garnorio.ccpay.listener;

/**
 * The user's answer to an agreement dialog.
 */
public interface AgreementListener {

    void onAgree();

    void onDisagree();
}
