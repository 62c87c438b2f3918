/*
 * Submits the typed image code. An empty or all-space entry refocuses the field and stops.
 * Otherwise the callback, when isNotNull accepts it, gets the identifier and the trimmed code; in
 * user-id mode the dialog then closes, while phone mode leaves it open.
 */
package com.garnorio.ccpay.dialog;

import android.text.TextUtils;
import android.view.View;

import com.garnorio.ccpay.listener2.ListenerDispatcherBase;

class VerifySubmitListener implements View.OnClickListener {

    final VerifyCodeDialog dialog;

    VerifySubmitListener(VerifyCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String code = dialog.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            dialog.codeInput.setFocusable(true);
            dialog.codeInput.setFocusableInTouchMode(true);
            return;
        }
        if (ListenerDispatcherBase.isNotNull(dialog.callback)) {
            dialog.callback.onVerifySubmit(dialog.mPhone, code);
        }
        if (dialog.useUserId) {
            dialog.dismiss();
        }
    }
}
