/*
 * Close control for UnbindNoticeDialog. It dismisses the dialog without opening or downloading the
 * market app.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class UnbindCloseListener implements View.OnClickListener {
    private final UnbindNoticeDialog dialog;

    UnbindCloseListener(UnbindNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
