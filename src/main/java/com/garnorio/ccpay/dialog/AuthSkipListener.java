/*
 * Handles the auth dialog's skip button the same way as its close area: it dismisses first, then
 * notifies the dismiss callback when one is set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class AuthSkipListener implements View.OnClickListener {

    final UserAuthDialog dialog;

    AuthSkipListener(UserAuthDialog dialog) {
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
