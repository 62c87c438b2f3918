/*
 * Switch-account handler that passes the dialog's bindInfo and verifyCode to the listener; it
 * neither dismisses the dialog nor does anything when no listener is set.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;

/**
 * 切换账号
 */
class SwitchAccountClick implements View.OnClickListener {
    final BindPhoneDialog3 dialog;

    SwitchAccountClick(BindPhoneDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onSwitchAccount(dialog.bindInfo, dialog.verifyCode);
        }
    }
}
