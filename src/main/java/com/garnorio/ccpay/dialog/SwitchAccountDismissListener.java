/*
 * Handles the lion_dlg_close control of SwitchAccountDialog. Like SwitchAccountCloseListener, it
 * only dismisses the dialog.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class SwitchAccountDismissListener implements View.OnClickListener {
    private final SwitchAccountDialog dialog;

    SwitchAccountDismissListener(SwitchAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
