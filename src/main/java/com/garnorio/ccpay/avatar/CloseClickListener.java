/*
 * Handles the close button: runs the dialog's dismissCallback if one is set, then dismisses the
 * dialog.
 */
package com.garnorio.ccpay.avatar;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final AvatarDialog dialog;

    CloseClickListener(AvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss.
        if (dialog.dismissCallback != null) {
            dialog.dismissCallback.run();
        }
        dialog.dismiss();
    }
}
