/*
 * Closes the auth dialog from its close area, then tells the dismiss callback, if any, that the
 * dialog went away.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class AuthCloseListener implements View.OnClickListener {

    final UserAuthDialog dialog;

    AuthCloseListener(UserAuthDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onAuthDismiss();
        }
    }
}
