package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

/**
 * Reports a dismiss of the phone login dialog unless one of its own actions closed it.
 */
class PhoneLoginDismissListener implements DialogInterface.OnDismissListener {

    final DlgPhoneLogin dialog;

    PhoneLoginDismissListener(DlgPhoneLogin dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (!dialog.mOtherAction && dialog.mAction != null) {
            dialog.mAction.onDismiss();
        }
    }
}
