/*
 * Dismisses the update-password dialog from its close button without calling the password
 * callback.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class UpdatePasswordCloseListener implements View.OnClickListener {

    final UpdatePasswordDialog dialog;

    UpdatePasswordCloseListener(UpdatePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
