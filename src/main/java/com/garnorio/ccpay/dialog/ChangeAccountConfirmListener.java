/*
 * Confirm handler for ChangeAccountDialog: it trims the typed account, hides the keyboard and
 * hands the text to the dialog's input listener.
 */
package com.garnorio.ccpay.dialog;

import android.view.View;
import android.widget.EditText;

import com.garnorio.ccpay.utils.KeyboardUtil;

/**
 * 修改账号确定事件
 *
 */
class ChangeAccountConfirmListener implements View.OnClickListener {

    final ChangeAccountDialog host;
    final EditText input;

    ChangeAccountConfirmListener(ChangeAccountDialog host, EditText editInput) {
        this.host = host;
        this.input = editInput;
    }

    @Override
    public void onClick(View v) {
        String account = input.getText().toString().trim();
        KeyboardUtil.hideSoftInput(host.mContext, input);
        // The dialog closes only when a listener is set; with a null listener the tap just hides
        // the keyboard. An all-blank input arrives at the listener as an empty string.
        if (host.listener != null) {
            host.listener.onInput(account);
            host.dismiss();
        }
    }
}
