/*
 * Callback that AddSubsidiaryDialog calls with a trimmed, non-empty name.
 */
package com.garnorio.ccpay.dialog;

public interface OnNameSubmitListener {
    void onNameSubmitted(String name);
}
