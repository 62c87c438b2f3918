/*
 * Handles one of SwitchAccountDialog's close controls. It dismisses the dialog without notifying
 * the BindPhoneListener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

class SwitchAccountCloseListener implements View.OnClickListener {
    private final SwitchAccountDialog dialog;

    SwitchAccountCloseListener(SwitchAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
