/*
 * Forwards a cancel of the auth dialog, such as the back key when it is cancelable, to its dismiss
 * callback when one is set.
 */
package com.garnorio.ccpay.dialog;

import android.content.DialogInterface;

class AuthCancelListener2 implements DialogInterface.OnCancelListener {

    final UserAuthDialog dialog;

    AuthCancelListener2(UserAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onAuthDismiss();
        }
    }
}
