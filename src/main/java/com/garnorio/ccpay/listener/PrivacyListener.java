package com.garnorio.ccpay.listener;

/**
 * The user's answer to the privacy consent dialog.
 */
public interface PrivacyListener extends AgreementListener {
}
