/*
 * Adds one no-argument callback, onLoginDialogAction, to the SdkLoginListener contract.
 */
package com.garnorio.ccpay.dialog;

import com.garnorio.ccsdk.SdkLoginListener;

public interface LoginDialogListener3 extends SdkLoginListener {
    void onLoginDialogAction();
}
