package com.garnorio.ccpay.listener;

/**
 * Told when a dialog has been dismissed.
 */
public interface DialogDismissListener {

    void onDialogDismiss();
}
